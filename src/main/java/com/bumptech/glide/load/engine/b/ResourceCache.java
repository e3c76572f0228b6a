package com.bumptech.glide.load.engine.b;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for caching {@link Resource}s.
 */
public interface ResourceCache {

  /**
   * A listener that a caller can set to be notified as items are evicted from the cache.
   */
  interface ResourceRemovedListener {
    /**
     * Called with each resource the cache drops, so the listener can release it.
     */
    void onResourceRemoved(@NonNull Resource<?> removed);
  }

  /**
   * Removes the resource for the given key and returns it, if any.
   *
   * @param key The cache key.
   */
  @Nullable
  Resource<?> remove(Key key);

  /**
   * Adds the given {@link Resource} for the given key.
   *
   * @param key The cache key.
   * @param resource The {@link Resource} to put in the cache.
   */
  @Nullable
  Resource<?> put(Key key, Resource<?> resource);

  /** Removes all items in the cache. */
  void clearMemory();

  /**
   * Trim memory cache according to the given memory level.
   */
  void trimMemory(int level);

  /**
   * Replaces any earlier listener; only one listener is held at a time.
   */
  void setResourceRemovedListener(ResourceRemovedListener listener);
}
