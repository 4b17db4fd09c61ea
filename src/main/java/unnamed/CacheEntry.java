package unnamed;

import android.graphics.Bitmap;

/** One pooled bitmap of a BitmapPool2 (TattooRenderer recycles entry.bitmap on release). */
public class CacheEntry {
    public Bitmap bitmap;

    public CacheEntry() {
    }

    public CacheEntry(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
