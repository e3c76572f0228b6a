package com.bumptech.glide.load.engine.b;

import android.support.annotation.Nullable;

import com.bumptech.glide.load.Key;

import java.io.File;

/**
 * A disk cache that keeps its data in files stored under a {@link Key}.
 */
public interface DiskCache {
  /**
   * Writes the data for a key into a file; passed to
   * {@link #put(Key, Writer)}.
   */
  interface Writer {
    /**
     * Returns true if the data was written to the given file, false otherwise.
     */
    boolean write(File file);
  }

  /**
   * Used to construct an instance of the disk cache.
   */
  interface Factory {
    /**
     * Returns a new disk cache, or {@code null}.
     */
    @Nullable
    DiskCache build();
  }

  /**
   * Get the cached file for the given key.
   *
   * @param key key of cache to be get
   * @return The file holding the cached data, or null.
   */
  @Nullable File get(Key key);

  /**
   * saves caches against the given key
   * @param key The given key
   * @param writer writer of the given key item to write in cache
   */
  void put(Key key, Writer writer);
}
