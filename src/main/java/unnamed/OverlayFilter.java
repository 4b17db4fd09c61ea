package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The overlay stages of the pipeline: kind 0 the face-reshape overlay (source: a FaceModel), kind 1 the
 * border overlay (source: an EffectSettings whose first bitmap is drawn over the picture at its
 * strength). preparedState -1 means the overlay texture must be prepared again from source.
 */
public final class OverlayFilter extends PipelineStage {
    public final int kind;
    public int preparedState = -1;
    public Object source;
    public VisualItem visualItem;
    public BaseFilter copy;
    public DualInputShaderFilter blend;
    public TextureInfo overlayTexture;

    public OverlayFilter(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    /** Uploads the overlay bitmap of the source, when it has one. */
    public final void prepare() {
        this.copy = copyFilter(this.copy);
        this.blend = DualInputShaderFilter.createInitialized(this.context, this.blend);
        this.preparedState = 0;
        if (this.source instanceof EffectSettings) {
            EffectSettings settings = (EffectSettings) this.source;
            Bitmap bitmap = settings.firstBitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                if (this.overlayTexture == null) {
                    this.overlayTexture = new TextureInfo();
                }
                this.overlayTexture.uploadBitmap(bitmap, false);
                this.blend.setTexture(this.overlayTexture.texId, false);
                this.blend.setAlpha(settings.getStrength());
                this.preparedState = 1;
            }
        }
    }

    @Override
    public boolean supports(int textureId, int framebufferId) {
        if (this.preparedState == -1) {
            prepare();
        }
        return drawWith(this.preparedState == 1 ? this.blend : this.copy, textureId, framebufferId);
    }

    @Override
    public void release() {
        ModelUtils.disposeIfNotNull(this.copy);
        ModelUtils.disposeIfNotNull(this.blend);
        ModelUtils.recycleIfReady(this.overlayTexture);
        this.copy = null;
        this.blend = null;
        this.preparedState = -1;
        this.initialized = false;
        this.ready = false;
    }

    /** As the bokeh chain's last pass (BokehEffectFilter mode 1): the framebuffer it draws into. */
    public int outputFramebuffer;
    /** The bokeh pass's strength: intensity / 50, so 1 at intensity 50. */
    public float percent = 1.0f;

    /** The bokeh chain's overlay pass (kind 2). */
    public OverlayFilter(Context context) {
        this(context, 2);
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
