package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * One stage of a render chain that holds a single filter, built on demand by its user: kind 0
 * the collage background pass (obtainFilter), 1 the cutout, 2 the photo's filter overlay, 3 the
 * edging. As a stage it draws its filter from the input texture into the stage's framebuffer.
 */
public final class FilterHolder extends RenderableBase {
    public final int kind;
    public BaseFilter filter;

    public FilterHolder(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    public final void init() {
        // Kind 2 (the photo's filter overlay) draws through a Renderer2, built here.
        if (this.kind == 2 && !(this.filter instanceof Renderer2)) {
            this.filter = new Renderer2(this.context);
            this.filter.init();
        }
        this.initialized = true;
    }

    public final void setOutputSize(int width, int height) {
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        if (this.filter != null) {
            this.filter.onOutputSizeChanged(width, height);
        }
    }

    /**
     * The collage background pass: its filter is built once and kept while it stays initialized.
     */
    public final AutoAdjustLutFilter obtainFilter() {
        if (!(this.filter instanceof AutoAdjustLutFilter) || !this.filter.isInitialized()) {
            AutoAdjustLutFilter lutFilter = new AutoAdjustLutFilter(this.context, BaseFilter.NO_FILTER_VERTEX_SHADER, BaseFilter.NO_FILTER_FRAGMENT_SHADER, 1);
            lutFilter.init();
            this.filter = lutFilter;
        }
        return (AutoAdjustLutFilter) this.filter;
    }

    @Override
    public final boolean supports(int textureId, int frameBufferId) {
        if (this.filter == null) {
            return false;
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
        GLES20.glViewport(0, 0, this.surfaceWidth, this.surfaceHeight);
        this.filter.onDraw(textureId, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
        return true;
    }

    public final void release() {
        render();
    }

    /**
     * Frees the filter; the holder is built anew (or its filter obtained again) on next use.
     */
    @Override
    public final void render() {
        if (this.filter != null) {
            this.filter.destroy();
            this.filter = null;
        }
        this.initialized = false;
    }

}
