package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * The tattoo renderer's pool of the bitmaps it draws text stickers from (TattooRenderer holds one,
 * MultiRoleHolder kind 6 carries it, TaggedCallback kind 4 draws what obtain gives). entries holds
 * the pooled bitmaps, which TattooRenderer recycles on release. What the first commit did to a
 * bitmap for a layer-style value is not known: obtain hands the source back.
 */
public final class BitmapPool2 {
    public final int kind;
    /** The pooled bitmaps (CacheEntry), recycled by the owner on release. */
    public final ArrayList entries = new ArrayList();

    public BitmapPool2(int kind) {
        this.kind = kind;
    }

    /** The bitmap to draw for the source at the given layer-style value (TaggedCallback: the layer style's opacity, 0 without one). */
    public Bitmap obtain(Context context, Bitmap source, int value) {
        return source;
    }
}
