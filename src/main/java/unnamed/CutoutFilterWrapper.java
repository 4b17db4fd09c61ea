package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The cutout step of ImageFrameBufferBuilder's chain: it holds the cutout filter that draws the
 * sticker through its mask (filter, a CutoutRenderFilter, as FilterPipeline's cutout
 * FilterHolder holds one), set up once (initialized), at the chain's current size (width/height).
 */
public final class CutoutFilterWrapper extends RenderableBase {
    public final int type;
    public Object filter;

    public CutoutFilterWrapper(Context context, int type) {
        super(context);
        this.type = type;
    }

    /** Draws the input through the held filter (a GL filter, or a render step) into the framebuffer. */
    @Override
    public boolean supports(int textureId, int framebufferId) {
        if (this.filter instanceof BaseFilter) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
            GLES20.glViewport(0, 0, this.width, this.height);
            ((BaseFilter) this.filter).onDraw(textureId, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
            return true;
        }
        return this.filter instanceof RenderableBase && ((RenderableBase) this.filter).supports(textureId, framebufferId);
    }

    @Override
    public void render() {
        release();
    }

    @Override
    public void release() {
        if (this.filter instanceof RenderableBase) {
            ((RenderableBase) this.filter).release();
        } else if (this.filter instanceof BaseFilter) {
            ((BaseFilter) this.filter).destroy();
        }
        this.filter = null;
        this.initialized = false;
    }
}
