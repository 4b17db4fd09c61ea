package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * Copies a finished frame into a framebuffer (a plain pass-through): the sticker stage's output
 * (StickerFilterGroup), and the bound-item chain's closing overlay (GraphicsConverterChain), which
 * sets the target framebuffer (frameBufferId) and, through setup, the container's frame sink
 * (the selected picture item), whether the container holds other items, and the host renderer.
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

    /** Draws the texture into frameBufferId (when set) at the output size. */
    public void draw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        if (this.frameBufferId >= 0) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.frameBufferId);
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
        }
        onDraw(textureId, cubeBuffer, textureBuffer);
    }
}
