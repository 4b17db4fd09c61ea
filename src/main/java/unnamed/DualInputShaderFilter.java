package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * A filter with a second input texture (GPUImageTwoInputFilter): the second texture is bound on
 * unit 3 as inputImageTexture2 and read through inputTextureCoordinate2. mode tells the shader
 * variants of its users apart; the plain constructor mixes the second texture over the first by
 * its alpha (uniform "alpha", 1 by default).
 */
public class DualInputShaderFilter extends BaseFilter {
    public static final String TWO_INPUT_VERTEX_SHADER = "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\nattribute vec4 inputTextureCoordinate2;\n \nvarying vec2 textureCoordinate;\nvarying vec2 textureCoordinate2;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n    textureCoordinate2 = inputTextureCoordinate2.xy;\n}";
    public static final String ALPHA_BLEND_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\nvarying highp vec2 textureCoordinate2;\n\nuniform sampler2D inputImageTexture;\nuniform sampler2D inputImageTexture2;\nuniform lowp float alpha;\n\nvoid main()\n{\n    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n    lowp vec4 overlay = texture2D(inputImageTexture2, textureCoordinate2);\n    gl_FragColor = mix(base, overlay, overlay.a * alpha);\n}";

    public final int mode;
    public int secondTextureId = -1;
    public boolean ownsSecondTexture;
    public int secondTexCoordLocation;
    public int secondTextureLocation;
    public int alphaLocation = -1;
    public float alpha = 1.0f;

    public DualInputShaderFilter(Context context) {
        this(context, 0, ALPHA_BLEND_FRAGMENT_SHADER);
    }

    public DualInputShaderFilter(Context context, int mode, String fragmentShader) {
        super(context, TWO_INPUT_VERTEX_SHADER, fragmentShader);
        this.mode = mode;
    }

    public DualInputShaderFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
        this.mode = 0;
    }

    /** With its own vertex and fragment shader, in a mode (as the (Context, int, String) form). */
    public DualInputShaderFilter(Context context, String vertexShader, String fragmentShader, int mode) {
        super(context, vertexShader, fragmentShader);
        this.mode = mode;
    }

    /** Returns filter while it is initialised, else a new plain one, initialised. */
    public static DualInputShaderFilter createInitialized(Context context, DualInputShaderFilter filter) {
        if (filter != null && filter.isInitialized()) {
            return filter;
        }
        DualInputShaderFilter created = new DualInputShaderFilter(context);
        created.init();
        return created;
    }

    @Override
    public void onInit() {
        super.onInit();
        this.secondTexCoordLocation = GLES20.glGetAttribLocation(this.programId, "inputTextureCoordinate2");
        this.secondTextureLocation = GLES20.glGetUniformLocation(this.programId, "inputImageTexture2");
        this.alphaLocation = GLES20.glGetUniformLocation(this.programId, "alpha");
        if (this.alphaLocation != -1) {
            setFloat(this.alpha, this.alphaLocation);
        }
    }

    /**
     * The second input. owns: the filter deletes the texture when it is replaced or destroyed.
     */
    public final void setTexture(int textureId, boolean owns) {
        if (this.ownsSecondTexture && this.secondTextureId != -1 && this.secondTextureId != textureId) {
            DensityUtils.deleteTexture(this.secondTextureId);
        }
        this.secondTextureId = textureId;
        this.ownsSecondTexture = owns;
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
        if (this.alphaLocation != -1) {
            setFloat(alpha, this.alphaLocation);
        }
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        if (this.secondTexCoordLocation != -1) {
            FloatBuffer coords = GlBuffers.textureBuffer;
            coords.position(0);
            GLES20.glEnableVertexAttribArray(this.secondTexCoordLocation);
            GLES20.glVertexAttribPointer(this.secondTexCoordLocation, 2, GLES20.GL_FLOAT, false, 0, coords);
        }
        if (this.secondTextureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.secondTextureId);
            GLES20.glUniform1i(this.secondTextureLocation, 3);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.ownsSecondTexture && this.secondTextureId != -1) {
            DensityUtils.deleteTexture(this.secondTextureId);
        }
        this.secondTextureId = -1;
    }
}
