package unnamed;

import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.SoftReference;

/**
 * An ImageCache entry: the drawable, softly held so the collector can take it under memory
 * pressure, and its weight in KB for the LRU budget.
 */
public final class BitmapReference extends SoftReference<BitmapDrawable> {
    public int sizeInKb;

    public BitmapReference(BitmapDrawable drawable) {
        super(drawable);
    }
}
