package unnamed;

import android.util.LruCache;

import com.bramerel.baseutils.cache.ImageCache;

/**
 * The memory cache of ImageCache, weighed in KB; an evicted or removed key is dropped from the
 * cache's bitmap keys too.
 */
public final class BitmapLruCache extends LruCache<String, BitmapReference> {
    public final ImageCache imageCache;

    public BitmapLruCache(ImageCache imageCache, int maxSizeKb) {
        super(maxSizeKb);
        this.imageCache = imageCache;
    }

    @Override
    protected int sizeOf(String key, BitmapReference value) {
        return value.sizeInKb;
    }

    @Override
    protected void entryRemoved(boolean evicted, String key, BitmapReference oldValue, BitmapReference newValue) {
        if (newValue == null) {
            synchronized (this.imageCache.bitmapKeys) {
                this.imageCache.bitmapKeys.remove(key);
            }
        }
    }
}
