/*
 * GPU filter base that gives the fragment shader extra inputs: a texture on unit 4 for
 * inputImageTexture3 and, when set, one on unit 3 for inputImageTexture2, each sampled through its
 * own coordinate attribute. onInit looks these locations up after the base init, and
 * onDrawArraysPre binds the textures and points both attributes at GlBuffers.textureBuffer before
 * every draw. setTexture and setSecondTexture record the ids with an ownership flag, and onDestroy
 * deletes only owned ones. The two-argument constructor supplies a vertex shader that applies
 * uMVPMatrix to the position and passes all three coordinate sets through.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public abstract class ThirdTextureFilter extends BaseFilter {

    /**
     * True when setTexture was last called with need true; onDestroy then deletes textureId.
     */
    public boolean ownsTexture;

    public int textureCoordinate3Location;
    public int inputImageTexture3Location;
    public int textureId = -1;
    // The second input (inputImageTexture2 on unit 3, as the two-input filters bind it); -1: none given.
    public int secondTextureId = -1;
    public boolean ownsSecondTexture;
    public int textureCoordinate2Location = -1;
    public int inputImageTexture2Location = -1;
    // Uniform "blendMode" of shaders that have one; -1: the shader has none (callers then skip it).
    public int blendModeLocation = -1;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ids are reset to -1 after deletion, so a repeated onDestroy deletes nothing twice.
        if (this.ownsTexture && this.textureId != -1) {
            DensityUtils.deleteTexture(this.textureId);
            this.textureId = -1;
        }
        if (this.ownsSecondTexture && this.secondTextureId != -1) {
            DensityUtils.deleteTexture(this.secondTextureId);
            this.secondTextureId = -1;
        }
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        GLES20.glEnableVertexAttribArray(textureCoordinate3Location);
        // Unit GL_TEXTURE4 matches the value 4 given to the sampler uniform; a mismatch would
        // sample the wrong texture.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(inputImageTexture3Location, 4);
        // The shared buffer is rewound before each glVertexAttribPointer, which reads a client
        // buffer from its current position.
        FloatBuffer b = GlBuffers.textureBuffer;
        ((Buffer) b).position(0);
        GLES20.glVertexAttribPointer(textureCoordinate3Location, 2, GLES20.GL_FLOAT, false, 0, b);
        // The second input binds only when an id was set and the shader declares
        // inputTextureCoordinate2; glGetAttribLocation gives -1 when it doesn't.
        if (this.secondTextureId != -1 && this.textureCoordinate2Location != -1) {
            GLES20.glEnableVertexAttribArray(this.textureCoordinate2Location);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.secondTextureId);
            GLES20.glUniform1i(this.inputImageTexture2Location, 3);
            ((Buffer) b).position(0);
            GLES20.glVertexAttribPointer(this.textureCoordinate2Location, 2, GLES20.GL_FLOAT, false, 0, b);
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        // Any name the shader lacks comes back as -1.
        this.textureCoordinate3Location = GLES20.glGetAttribLocation(this.programId, "inputTextureCoordinate3");
        this.inputImageTexture3Location = GLES20.glGetUniformLocation(this.programId, "inputImageTexture3");
        GLES20.glEnableVertexAttribArray(this.textureCoordinate3Location);
        this.textureCoordinate2Location = GLES20.glGetAttribLocation(this.programId, "inputTextureCoordinate2");
        this.inputImageTexture2Location = GLES20.glGetUniformLocation(this.programId, "inputImageTexture2");
        this.blendModeLocation = GLES20.glGetUniformLocation(this.programId, "blendMode");
    }

    /**
     * A changed id with need true sends the previous textureId to deleteTexture; whether that
     * previous id was owned is not consulted. GL_TEXTURE4 is left as the active unit.
     */
    public final void setTexture(int texture, boolean need) {
        if (texture != this.textureId && need) {
            DensityUtils.deleteTexture(this.textureId);
        }

        GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
        this.textureId = texture;
        this.ownsTexture = need;
    }

    /** Sets the second input; need: the filter owns it and deletes it when replaced or destroyed. */
    public final void setSecondTexture(int texture, boolean need) {
        // The previous second id is deleted only when it changes, was owned and was set; e.g.
        // replacing owned 7 with 9 deletes 7, while setting 7 again keeps it.
        if (texture != this.secondTextureId && this.ownsSecondTexture && this.secondTextureId != -1) {
            DensityUtils.deleteTexture(this.secondTextureId);
        }
        this.secondTextureId = texture;
        this.ownsSecondTexture = need;
    }

    public ThirdTextureFilter(Context context, String fragmentShader) {
        this(context,
                "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\nattribute vec4 inputTextureCoordinate2;\nattribute vec4 inputTextureCoordinate3;\n \nvarying vec2 textureCoordinate;\nvarying vec2 textureCoordinate2;\nvarying vec2 textureCoordinate3;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n    textureCoordinate2 =  inputTextureCoordinate2.xy;\n    textureCoordinate3 =  inputTextureCoordinate3.xy;\n}",
                fragmentShader);
    }

    public ThirdTextureFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }

    /** Whether the filter draws with a texture of its own besides the third (ColorBlendFilter: yes). */
    public boolean usesTexture() {
        return false;
    }
}
