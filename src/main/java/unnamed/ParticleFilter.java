package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The particle stage: draws the picture at the canvas size; config is the particle effect it
 * shows (particles drawn at width x height, the custom size when one is set).
 */
public final class ParticleFilter extends PipelineStage {
    public int canvasWidth;
    public int canvasHeight;
    public ParticleConfig config;
    public BaseFilter drawer;

    public ParticleFilter(Context context) {
        super(context);
    }

    public final void setUp() {
        this.drawer = copyFilter(this.drawer);
        this.initialized = true;
    }

    public final void setConfig(ParticleConfig config) {
        this.config = config;
        if (config != null) {
            config.dirty = false;
        }
    }

    @Override
    public boolean supports(int textureId, int framebufferId) {
        if (this.drawer == null || !this.drawer.isInitialized()) {
            return false;
        }
        android.opengl.GLES20.glBindFramebuffer(android.opengl.GLES20.GL_FRAMEBUFFER, framebufferId);
        android.opengl.GLES20.glViewport(0, 0, this.canvasWidth > 0 ? this.canvasWidth : drawWidth(),
                this.canvasHeight > 0 ? this.canvasHeight : drawHeight());
        this.drawer.onDraw(textureId, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
        return true;
    }

    @Override
    public void release() {
        ModelUtils.disposeIfNotNull(this.drawer);
        this.drawer = null;
        this.initialized = false;
    }
}
