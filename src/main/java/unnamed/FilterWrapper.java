package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * A pipeline stage holding a pair of filters or resources, by kind: 0 the photo effect
 * (secondary: the BaseEffectFilter; primary names the converter), 1 the glow of the mask
 * (primary: the GlowEffectFilter, secondary: the mask TextureInfo), 2 the text layer (primary:
 * the TextRenderer, secondary: the TextBorderRenderer).
 */
public final class FilterWrapper extends PipelineStage {
    public final int kind;
    public Object primary;
    public Object secondary;

    public FilterWrapper(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    /**
     * Kind 1's program: the picture, tinted in maskColor where the mask (inputImageTexture2, read
     * through maskMatrix) is, by the mask's alpha times the colour's.
     */
    private static final String MASK_GLOW_SHADER = "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform sampler2D inputImageTexture2;\n"
            + "uniform lowp vec4 maskColor;\n"
            + "uniform highp mat4 maskMatrix;\n"
            + "void main() {\n"
            + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    highp vec2 maskCoordinate = (maskMatrix * vec4(textureCoordinate, 0.0, 1.0)).xy;\n"
            + "    lowp float amount = texture2D(inputImageTexture2, maskCoordinate).a * maskColor.a;\n"
            + "    gl_FragColor = vec4(mix(color.rgb, maskColor.rgb, amount), color.a);\n"
            + "}";

    public final void setUp() {
        if (this.kind == 1 && !(this.primary instanceof GlowEffectFilter)) {
            GlowEffectFilter glow = new GlowEffectFilter(this.context, 1, MASK_GLOW_SHADER);
            glow.init();
            // The pipeline hands the colour and the mask's matrix (extra: the mask lies as the picture).
            glow.valueLocation = GLES20.glGetUniformLocation(glow.programId, "maskColor");
            glow.matrixLocation = GLES20.glGetUniformLocation(glow.programId, "maskMatrix");
            glow.extra = MatrixUtils.IDENTITY;
            this.primary = glow;
        }
        this.initialized = true;
    }

    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        this.surfaceWidth = width;
        this.surfaceHeight = height;
    }

    /** The filter that draws this stage. */
    public final BaseFilter drawingFilter() {
        Object filter = this.kind == 0 ? this.secondary : this.primary;
        return filter instanceof BaseFilter ? (BaseFilter) filter : null;
    }

    @Override
    public boolean supports(int textureId, int framebufferId) {
        // Kind 2 draws the text layer only; its TextBorderRenderer keeps the border style.
        return drawWith(drawingFilter(), textureId, framebufferId);
    }

    @Override
    public void release() {
        if (this.primary instanceof BaseFilter) {
            ((BaseFilter) this.primary).destroy();
            this.primary = null;
        }
        if (this.secondary instanceof BaseFilter) {
            ((BaseFilter) this.secondary).destroy();
            this.secondary = null;
        } else if (this.secondary instanceof TextureInfo) {
            ((TextureInfo) this.secondary).release();
        }
        this.initialized = false;
        this.width = 0;
        this.height = 0;
    }
}
