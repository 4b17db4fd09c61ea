package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The bokeh chain's overlay pass (BokehEffectFilter mode 1): draws its input into outputFramebuffer
 * at percent strength.
 */
public final class OverlayFilter extends PipelineStage {
    public BaseFilter copy;

    @Override
    public void release() {
        ModelUtils.disposeIfNotNull(this.copy);
        this.copy = null;
        this.initialized = false;
    }

    /** As the bokeh chain's last pass (BokehEffectFilter mode 1): the framebuffer it draws into. */
    public int outputFramebuffer;
    /** The bokeh pass's strength: intensity / 50, so 1 at intensity 50. */
    public float percent = 1.0f;

    public OverlayFilter(Context context) {
        super(context);
    }

    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final void setPercent(float percent) {
        this.percent = percent;
    }

    /** Builds the copy filter the pass draws with. */
    public final void init() {
        this.copy = copyFilter(this.copy);
        this.initialized = true;
    }

    /**
     * Draws textureId into outputFramebuffer at the pass's size with percent strength (a constant
     * blend alpha; strengths of 1 and more draw it whole).
     */
    public final void renderFrame(int textureId, java.nio.FloatBuffer vertices, java.nio.FloatBuffer texCoords) {
        this.copy = copyFilter(this.copy);
        android.opengl.GLES20.glBindFramebuffer(android.opengl.GLES20.GL_FRAMEBUFFER, this.outputFramebuffer);
        android.opengl.GLES20.glViewport(0, 0, drawWidth(), drawHeight());
        android.opengl.GLES20.glEnable(android.opengl.GLES20.GL_BLEND);
        android.opengl.GLES20.glBlendColor(0.0f, 0.0f, 0.0f, Math.max(0.0f, Math.min(1.0f, this.percent)));
        android.opengl.GLES20.glBlendFunc(android.opengl.GLES20.GL_CONSTANT_ALPHA, android.opengl.GLES20.GL_ONE_MINUS_CONSTANT_ALPHA);
        this.copy.onDraw(textureId, vertices, texCoords);
        android.opengl.GLES20.glDisable(android.opengl.GLES20.GL_BLEND);
    }
}
