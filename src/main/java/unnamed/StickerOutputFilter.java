package unnamed;

import android.content.Context;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * Copies a finished frame into a framebuffer (a plain pass-through): the sticker stage's output
 * (StickerFilterGroup). The bound-item chain's closing overlay (GraphicsConverterChain) is one
 * too: it sets the target framebuffer (frameBufferId) and, through setup, the container's frame
 * sink (the selected picture item), whether the container holds other items, and the host
 * renderer; its draw adds nothing to the frame.
 */
public final class StickerOutputFilter extends BaseFilter {
    /** What setup was last handed; the copy itself does not depend on them. */
    public EditableSticker frameSink;
    public boolean hasItems;
    public ImageRenderer host;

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

    public final void setup(EditableSticker frameSink, boolean hasItems, ImageRenderer host) {
        this.frameSink = frameSink;
        this.hasItems = hasItems;
        this.host = host;
    }

    /**
     * The chain's overlay: it is handed the frame as it was before the last item was drawn, while
     * the last item (the frame sink: a picked scene picture moves to the end of its list) stays
     * on top; a copy of that texture would wipe it out, so the frame in frameBufferId is kept as
     * the items left it.
     */
    public void draw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
    }
}
