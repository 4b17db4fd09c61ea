package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * Base of the FilterPipeline stages written from its callers: a RenderableBase that remembers
 * whether its GL parts were set up (initialized) and draws one filter from the input texture
 * into the stage's framebuffer at the stage's own size (width/height, else the surface size).
 */
public abstract class PipelineStage extends RenderableBase {

    public PipelineStage(Context context) {
        super(context);
    }

    public final int drawWidth() {
        return this.width > 0 ? this.width : this.surfaceWidth;
    }

    public final int drawHeight() {
        return this.height > 0 ? this.height : this.surfaceHeight;
    }

    /** Binds the framebuffer at the stage's size and draws textureId through filter. */
    public final boolean drawWith(BaseFilter filter, int textureId, int framebufferId) {
        if (filter == null || !filter.isInitialized()) {
            return false;
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        // Multi-pass filters bind it again (frameBufferId) for their last pass.
        filter.setOutputFramebuffer(framebufferId);
        GLES20.glViewport(0, 0, drawWidth(), drawHeight());
        filter.onDraw(textureId, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
        return true;
    }

    /** A plain copy filter, built when null or no longer usable. */
    public final BaseFilter copyFilter(BaseFilter filter) {
        return BaseFilter.create(this.context, filter);
    }

    /** Frees the stage's GL parts; it is set up again on next use. */
    @Override
    public void render() {
        release();
    }
}
