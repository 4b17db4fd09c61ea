/*
 * Draws one scene background sticker's texture into an output-sized framebuffer, using the
 * sticker's matrix and the renderer's base filter; getOutput returns the last render's buffer, or
 * null when that render found no valid texture.
 */
package unnamed;

import android.content.Context;
import android.opengl.Matrix;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * Draws one scene background sticker's texture, placed by the sticker's matrix, into a
 * framebuffer of the output size; getOutput hands that framebuffer on.
 */
public final class StickerRenderer {
    public final Context context;
    public final float[] matrix = new float[16];
    public boolean prepared;
    public int viewWidth;
    public int viewHeight;
    public GlFramebuffer output;

    public StickerRenderer(Context context) {
        this.context = context;
    }

    public final boolean isValid() {
        return this.prepared;
    }

    public final void setViewSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
    }

    /**
     * Leaves no output when the sticker has no valid texture.
     */
    public final void render(EditableSticker sticker, ImageRenderer renderer, int width, int height, GlFramebuffer target) {
        TextureInfo texture = sticker.dealTexture;
        // Clearing output here means getOutput gives null rather than an earlier frame.
        if (texture == null || !texture.isValid()) {
            this.output = null;
            return;
        }
        // A caller-supplied target is drawn into directly; otherwise a width-by-height buffer
        // comes from FrameBufferCache.
        GlFramebuffer frameBuffer = target != null ? target : FrameBufferCache.getInstance(this.context).obtainFrameBuffer(width, height);
        ModelUtils.clearFramebuffer(frameBuffer.framebufferIds[0]);
        Matrix.setIdentityM(this.matrix, 0);
        System.arraycopy(sticker.getMatrix2(), 0, this.matrix, 0, 16);
        BaseFilter filter = renderer.getBaseFilter();
        // The filter belongs to the renderer, so its size and matrix are set again on every
        // render.
        filter.onOutputSizeChanged(width, height);
        filter.setMvpMatrix(this.matrix);
        TypedHolder2.getInstance(this.context).drawWithBlendFactors(texture.texId, frameBuffer, filter, 1, 771);
        this.output = frameBuffer;
    }

    public final GlFramebuffer getOutput() {
        return this.output;
    }
}
