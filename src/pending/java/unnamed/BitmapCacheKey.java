/*
 * Key for pooled bitmaps that matches on size and config together, including a null config;
 * release hands the key back to the holder it was made with.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapCacheKey implements BitmapRecyclable {
    public final ProviderHolder pool;
    public int size;
    public Bitmap.Config config;

    public BitmapCacheKey(ProviderHolder bitmapPoolAdapter) {
        this.pool = bitmapPoolAdapter;
    }

    @Override
    public final void release() {
        this.pool.returnToPool(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof BitmapCacheKey) {
            BitmapCacheKey bitmapCacheKey = (BitmapCacheKey) o;
            if (this.size == bitmapCacheKey.size && ObjectsUtil.equal(this.config, bitmapCacheKey.config)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes as size * 31 plus the config's hash, or 0 for a null config; e.g. size 4 with a
        // null config gives 124.
        int i = this.size * 31;
        Bitmap.Config config = this.config;
        return i + (config != null ? config.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return BitmapKeyFormatter.format(this.size, this.config);
    }
}
