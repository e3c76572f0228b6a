package com.bumptech.glide.load.engine.b;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.LruCache;

/**
 * A size-limited {@link ResourceCache}.
 */
public class LruResourceCache extends LruCache<Key, Resource<?>> implements ResourceCache {
  private ResourceRemovedListener listener;

  public LruResourceCache(long size) {
    super(size);
  }

  /**
   * Only reports evictions with a non-null item, and only once a listener is set; items evicted
   * before then are not reported.
   */
  @Override
  protected void onItemEvicted(@NonNull Key key, @Nullable Resource<?> item) {
    if (listener != null && item != null) {
      listener.onResourceRemoved(item);
    }
  }

  @Override
  @Nullable
  public Resource<?> remove(Key key) {
    return super.remove(key);
  }

  @Override
  public void setResourceRemovedListener(ResourceRemovedListener listener) {
    this.listener = listener;
  }

  /**
   * Entries are weighed by the resource's own size, so the limit given to the constructor is in
   * those units, not an entry count.
   */
  @Override
  protected int getSize(Resource<?> item) {
    return item.getSize();
  }

  @SuppressLint("InlinedApi")
  @Override
  public void trimMemory(int level) {
    // At background level or higher the whole cache is emptied; at UI-hidden level up to that, and
    // at running-critical, it keeps at most half the limit, and other levels change nothing.
    if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
      clearMemory();
    } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
        || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
      trimToSize(getMaxSize() / 2);
    }
  }
}
