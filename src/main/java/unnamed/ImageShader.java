package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * The camera's video-effect blend (VideoRenderer.blendShader): the frame in inputImageTexture, the
 * effect video in inputImageTexture2 placed by transformMatrix, mixed by mixturePercent. Its
 * fragment shader can be swapped (fragmentShader, then init) when the effect's blend variant
 * (shaderMode) changes; effectName is the effect it is set up for. The GPUImage names of two-input
 * blends are used for the uniforms.
 */
public final class ImageShader extends BaseFilter {
    /**
     * Replaces BaseFilter's shader source: init compiles this one.
     */
    public String fragmentShader;
    public String effectName = "";
    public int shaderMode = -1;
    public int inputFlagLocation;
    public int transformLocation;
    public int mixLocation;
    public int secondTextureLocation;
    public int secondTextureId = -1;
    public boolean ownsSecondTexture;

    public ImageShader(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
        this.fragmentShader = fragmentShader;
    }

    @Override
    public void onInit() {
        if (programId != 0) {
            GLES20.glDeleteProgram(programId);
        }
        programId = OpenGlUtils.loadProgram(vertexShader, fragmentShader);
        positionLocation = GLES20.glGetAttribLocation(programId, "position");
        textureLocation = GLES20.glGetUniformLocation(programId, "inputImageTexture");
        texCoordLocation = GLES20.glGetAttribLocation(programId, "inputTextureCoordinate");
        mvpMatrixLocation = GLES20.glGetUniformLocation(programId, "uMVPMatrix");
        secondTextureLocation = GLES20.glGetUniformLocation(programId, "inputImageTexture2");
        transformLocation = GLES20.glGetUniformLocation(programId, "transformMatrix");
        inputFlagLocation = GLES20.glGetUniformLocation(programId, "inputFlag");
        mixLocation = GLES20.glGetUniformLocation(programId, "mixturePercent");
        initialized = true;
    }

    public void setMix(float mix) {
        setFloat(mix, mixLocation);
    }

    /**
     * ownsTexture: the texture is deleted with this shader.
     */
    public void setSecondTexture(int textureId, boolean ownsTexture) {
        this.secondTextureId = textureId;
        this.ownsSecondTexture = ownsTexture;
    }

    @Override
    public void onDrawArraysPre() {
        if (secondTextureId != -1 && secondTextureLocation != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, secondTextureId);
            GLES20.glUniform1i(secondTextureLocation, 3);
        }
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        super.onDraw(textureId, cubeBuffer, textureBuffer);
        if (secondTextureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ownsSecondTexture && secondTextureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{secondTextureId}, 0);
        }
        secondTextureId = -1;
    }
}
