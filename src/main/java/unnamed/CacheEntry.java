package unnamed;

import android.graphics.Bitmap;

/** One pooled bitmap of a BitmapPool2 (TattooRenderer recycles entry.bitmap on release). */
public class CacheEntry {
    public Bitmap bitmap;
    /** The bitmap the entry was made from; an entry of the same source stays in the pool (DispatchingFunction kind 4). */
    public Bitmap source;
    /** Stays in the pool whatever its source. */
    public boolean pinned;

    public CacheEntry() {
    }

    public CacheEntry(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
