/*
 * Checks Glide's LruResourceCache with a 10-byte limit and three 4-byte resources: eviction order,
 * current size and trimming by memory level. fill() puts a then b, 8 bytes in all, and records
 * every resource the cache hands to the removed listener.
 */
package com.bumptech.glide.load.engine.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ComponentCallbacks2;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.signature.ObjectKey;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LruResourceCacheTest {
    private final Resource<?> a = new BytesResource(new byte[4]);
    private final Resource<?> b = new BytesResource(new byte[4]);
    private final Resource<?> c = new BytesResource(new byte[4]);

    private LruResourceCache fill(List<Resource<?>> removed) {
        LruResourceCache cache = new LruResourceCache(10);
        cache.setResourceRemovedListener(removed::add);
        cache.put(new ObjectKey("a"), a);
        cache.put(new ObjectKey("b"), b);
        return cache;
    }

    @Test
    public void evictsLeastRecentlyUsedBySize() {
        List<Resource<?>> removed = new ArrayList<>();
        LruResourceCache cache = fill(removed);
        // Adding c makes 12 bytes, over the limit of 10, so a, the least recently used, is evicted
        // and 8 bytes remain.
        cache.put(new ObjectKey("c"), c);

        assertEquals(Arrays.asList(a), removed);
        assertEquals(8, cache.getCurrentSize());
        assertNull(cache.remove(new ObjectKey("a")));
        assertEquals(b, cache.remove(new ObjectKey("b")));
    }

    @Test
    public void trimsByMemoryLevel() {
        List<Resource<?>> removed = new ArrayList<>();
        LruResourceCache cache = fill(removed);
        // RUNNING_LOW is expected to leave both entries in place.
        cache.trimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertEquals(8, cache.getCurrentSize());

        // UI_HIDDEN is expected to trim to half the limit, 5 bytes, which evicts the older entry a
        // and leaves 4.
        cache.trimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertEquals(Arrays.asList(a), removed);
        assertEquals(4, cache.getCurrentSize());

        // BACKGROUND is expected to clear the cache, evicting b as well.
        cache.trimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        assertEquals(Arrays.asList(a, b), removed);
        assertEquals(0, cache.getCurrentSize());
    }
}
