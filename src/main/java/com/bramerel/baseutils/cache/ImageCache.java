/*
 * Keeps BitmapDrawables in one shared in-memory LRU cache keyed by string. put wraps each drawable
 * in a BitmapReference that carries its size in KB, and records the bitmap's toString under the
 * same key in bitmapKeys. removeRecycled uses those strings to find and evict every key that
 * points at a recycled bitmap. get returns the cached drawable and sometimes sweeps the whole
 * cache, dropping collected or invalid entries and reporting how many were removed.
 */
package com.bramerel.baseutils.cache;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.Reference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.bramerel.baseutils.utils.ImageUtils;
import unnamed.AppUtils;
import unnamed.Logger2;
import unnamed.HashUtils;
import unnamed.BitmapLruCache;
import unnamed.BitmapReference;
import unnamed.Analytics;
import unnamed.AppUtils6;

public final class ImageCache {
  /**
   * Created lazily by getInstance with a double-checked lock; volatile so other threads see a
   * fully built cache.
   */
  public static volatile ImageCache instance;

  // cache key -> Bitmap.toString() of the cached bitmap
  public final HashMap bitmapKeys = new HashMap<>();

  public final BitmapLruCache memoryCache;

  static {
    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
  }

  public ImageCache(ImageCacheParams params) {
    // The larger of the configured size and two-thirds of the helper's size wins; multiplying
    // before dividing keeps precision, e.g. 30000*2/3 = 20000, and max(65536, 20000) gives 65536.
    int maxSize = Math.max(params.memCacheSize, AppUtils.getImageCacheSize(AppUtils6.getCurrentApplication()) * 2 / 3);
    memoryCache = new BitmapLruCache(this, maxSize);
  }

  public static ImageCache getInstance() {
    AppUtils6.getCurrentApplication();
    if (instance != null) {
      return instance;
    }
    ImageCacheParams params = new ImageCacheParams(2);
    params.memCacheSize = 5120;
    // a quarter of the heap, in KB
    params.memCacheSize = Math.round(0.25f * Runtime.getRuntime().maxMemory() / 1024.0f);
    // The second check inside the lock stops two threads that both saw null from each building a
    // cache.
    if (instance == null) {
      synchronized (ImageCache.class) {
        if (instance == null) {
          instance = new ImageCache(params);
        }
      }
    }
    return instance;
  }

  /**
   * Ignores a null key or drawable, and does not store again when the same Bitmap object is
   * already cached under the key.
   */
  public final void put(String str, BitmapDrawable bitmapDrawable) {
    if (str != null && bitmapDrawable != null) {
      if (memoryCache != null) {
        BitmapReference cachedRef = memoryCache.get(str);
        BitmapDrawable cached = cachedRef != null ? cachedRef.get() : null;
        if (cached == null || cached.getBitmap() != bitmapDrawable.getBitmap()) {
          Bitmap bitmap = bitmapDrawable.getBitmap();
          // A null bitmap counts as 0 bytes. A bitmap that ImageUtils.isBitmapValid rejects is
          // estimated at 4 bytes per pixel, e.g. 100x50 gives 20000 bytes and 19 KB. Otherwise the
          // real allocation size is used.
          int byteCount = bitmap == null ? 0 : !ImageUtils.isBitmapValid(bitmap) ? bitmap.getHeight() * (bitmap.getWidth() * 4) : bitmap.getAllocationByteCount();
          int i = byteCount / 1024;
          // The recorded size is never zero, e.g. a 500-byte bitmap gives 0 KB and is raised to 1.
          if (i == 0) {
            i = 1;
          }
          memoryCache.maxSize();
          memoryCache.size();
          boolean debug = Logger2.enabled;
          BitmapReference entry = new BitmapReference(bitmapDrawable);
          entry.sizeInKb = i;
          memoryCache.put(str, entry);
          synchronized (bitmapKeys) {
            // A drawable without a bitmap removes any old string for the key, so removeRecycled
            // cannot evict it by a stale match.
            if (bitmap != null) {
              bitmapKeys.put(str, bitmap.toString());
            } else {
              bitmapKeys.remove(str);
            }
          }
        }
      }
    }
  }

  /**
   * Does nothing unless the bitmap is non-null and already recycled. Matching keys are collected
   * under the lock, and memoryCache.remove is called only after the lock is released.
   */
  public final void removeRecycled(Bitmap bitmap) {
    if (bitmap == null) {
      return;
    }
    if (bitmap.isRecycled()) {
      LinkedHashMap recycledMap;
      synchronized (bitmapKeys) {
        HashMap hashMap = bitmapKeys;
        recycledMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
          if (((String) entry.getValue()).equals(bitmap.toString())) {
            recycledMap.put(entry.getKey(), entry.getValue());
          }
        }
      }
      if (!recycledMap.isEmpty()) {
        Logger2.log(4, "ImageCache", "recycled bitmap:" + recycledMap.keySet());
        Iterator it = recycledMap.entrySet().iterator();
        while (it.hasNext()) {
          memoryCache.remove((String) ((Map.Entry) it.next()).getKey());
        }
      }
    }
  }

  /**
   * Returns null when the key is missing or its reference was cleared.
   */
  public final BitmapDrawable get(String str) {
    if (memoryCache != null) {
      int i = 0;
      BitmapReference cachedRef = memoryCache.get(str);
      double random = Math.random();
      boolean sampled = random >= 0.7d;
      // a collected entry always triggers a sweep; otherwise only a sample of lookups does
      boolean check = true;
      BitmapDrawable bitmapDrawable = null;
      if (cachedRef != null) {
        bitmapDrawable = cachedRef.get();
        if (bitmapDrawable != null) {
          check = sampled;
        }
      } else {
        check = sampled;
      }
      if (check) {
        Map snapshot = memoryCache.snapshot();
        Set<Map.Entry> entrySet = (Set<Map.Entry>) snapshot.entrySet();
        int i2 = 0;
        // Iterates a snapshot, so removing from the live cache does not disturb the loop. An entry
        // is removed when its reference is null, its drawable was collected (also counted in i2),
        // or its bitmap fails isBitmapValid. E.g. 10 entries, 2 collected and 1 invalid give i=3,
        // i2=2 and cachedCount 7.
        for (Map.Entry entry : entrySet) {
          String key = (String) entry.getKey();
          Reference reference = (BitmapReference) entry.getValue();
          if (reference != null) {
            BitmapDrawable bitmapDrawable2 = (BitmapDrawable) reference.get();
            if (bitmapDrawable2 != null) {
              if (ImageUtils.isBitmapValid(bitmapDrawable2.getBitmap())) {
                continue;
              }
            } else {
              i2++;
            }
          }
          memoryCache.remove(key);
          i++;
        }
        // Reports only when the sweep removed something.
        if (i > 0) {
          Analytics.recordException(new ImageCache$RecordItemCacheException(HashUtils.newBuilder(i, "checkRecyclerItem removeCount:", i2, " gcCount:", " max:").append(memoryCache.maxSize()).append(" used:").append(memoryCache.size()).append(" cachedCount:").append(snapshot.size() - i).toString()), null, "");
        }
      }
      return bitmapDrawable;
    }
    return null;
  }
}
