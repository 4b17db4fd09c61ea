package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;

/**
 * The scene background stickers' renderers, one per sticker mBoundId, with the view and output
 * sizes they are drawn at.
 */
public final class StickerRenderCache {
    public final LinkedHashMap cache = new LinkedHashMap<>(10);
    public final Context context;
    public int viewWidth;
    public int viewHeight;
    public int outputWidth;
    public int outputHeight;

    public StickerRenderCache(Context context) {
        this.context = context;
    }
}
