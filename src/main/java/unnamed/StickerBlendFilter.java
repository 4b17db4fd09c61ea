package unnamed;

import android.content.Context;

/**
 * Blends one sticker (second input) over the picture by the sticker's alpha; the sticker
 * filters of a StickerFilterGroup share it.
 */
public final class StickerBlendFilter extends DualInputShaderFilter {
    public StickerBlendFilter(Context context) {
        super(context);
    }

    /** Returns filter while it is initialised, else a new one, initialised. */
    public static StickerBlendFilter obtain(StickerBlendFilter filter) {
        if (filter != null && filter.isInitialized()) {
            return filter;
        }
        StickerBlendFilter created = new StickerBlendFilter(filter != null ? filter.context : null);
        created.init();
        return created;
    }
}
