/*
 * Wraps an android LruCache of BitmapDrawables behind a lazily created singleton; get and put pass
 * straight through.
 */
package com.bramerel.baseutils.cache;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

/**
 * Process-wide cache of decoded images by path, for DispatchHolder.loadBitmap. Holds at most an
 * eighth of the heap, counted in KiB of bitmap bytes.
 */
public final class MemoryCache {
    private static MemoryCache instance;

    private final LruCache<String, BitmapDrawable> cache;

    private MemoryCache() {
        // For a 256 MiB heap, 268435456 / 1024 / 8 gives 32768 KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, BitmapDrawable>(maxKb) {
            @Override
            protected int sizeOf(String key, BitmapDrawable value) {
                Bitmap bitmap = value.getBitmap();
                // Every entry counts at least 1 KB; a 1000x1000 ARGB_8888 bitmap of 4000000 bytes
                // counts 3906.
                return bitmap == null ? 1 : Math.max(1, bitmap.getAllocationByteCount() / 1024);
            }
        };
    }

    /**
     * Synchronized, so two first calls running at once still create only one instance.
     */
    public static synchronized MemoryCache getInstance() {
        if (instance == null) {
            instance = new MemoryCache();
        }
        return instance;
    }

    public BitmapDrawable get(String key) {
        return cache.get(key);
    }

    public void put(String key, BitmapDrawable value) {
        // LruCache.put throws on a null key or value, so such calls are ignored instead.
        if (key != null && value != null) {
            cache.put(key, value);
        }
    }
}
