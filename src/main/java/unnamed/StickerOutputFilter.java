package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/** Copies the finished sticker frame into the stage's framebuffer (a plain pass-through). */
public final class StickerOutputFilter extends BaseFilter {
    public StickerOutputFilter(Context context) {
        super(context);
    }

    /** Returns filter while it is initialised, else a new one, initialised. */
    public static StickerOutputFilter obtain(Context context, StickerOutputFilter filter) {
        if (filter != null && filter.isInitialized()) {
            return filter;
        }
        StickerOutputFilter created = new StickerOutputFilter(context);
        created.init();
        return created;
    }
}
