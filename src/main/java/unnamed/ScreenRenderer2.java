/*
 * Runs the camera preview's first GL pass with its own pair of shaders. The vertex shader applies
 * the MVP matrix to positions, applies the texture matrix to coordinates and then crops them
 * vertically. The fragment shader samples the external texture. onInit looks up the two extra
 * uniforms and starts the crop at 1. Each onDraw binds targetFramebuffer, runs pending tasks,
 * draws a four-vertex strip, then unbinds the texture and binds framebuffer 0 again.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The camera preview's first pass (GlPreviewRenderer.onDrawFrame): draws the camera's external
 * (OES) texture into targetFramebuffer, with the SurfaceTexture's transform (uTextureMatrix), the
 * preview's mvp and a vertical crop about the centre (uCropRatio, 1 = the whole frame).
 */
public final class ScreenRenderer2 extends BaseFilter {
    /**
     * Crop example: with uCropRatio 0.5, a y of 0 maps to 0.25 and a y of 1 maps to 0.75, so only
     * the middle half of the frame's height is sampled. A ratio of 1 leaves the coordinates
     * unchanged.
     */
    public static final String VERTEX_SHADER = "uniform mat4 uMVPMatrix;\n"
            + "uniform mat4 uTextureMatrix;\n"
            + "uniform float uCropRatio;\n"
            + "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = uMVPMatrix * position;\n"
            + "    vec2 coordinate = (uTextureMatrix * inputTextureCoordinate).xy;\n"
            + "    coordinate.y = (coordinate.y - 0.5) * uCropRatio + 0.5;\n"
            + "    textureCoordinate = coordinate;\n"
            + "}\n";
    /**
     * The extension directive and samplerExternalOES are needed to sample a
     * GL_TEXTURE_EXTERNAL_OES texture, such as a SurfaceTexture's camera image.
     */
    public static final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform samplerExternalOES inputImageTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}\n";

    /**
     * Taken from GlBuffers. onDraw draws from the buffers passed to it, not from these fields.
     */
    public final FloatBuffer vertexBuffer = GlBuffers.vertexBuffer;
    public final FloatBuffer textureBuffer = GlBuffers.textureBuffer;
    /**
     * Both locations stay -1 until onInit finds them; GL ignores uniform writes to location -1.
     */
    public int textureTransformLocation = -1;
    public int cropRatioLocation = -1;
    /**
     * The framebuffer the next onDraw renders into (0: the window).
     */
    public int targetFramebuffer;

    public ScreenRenderer2(Context context) {
        super(context, VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        textureTransformLocation = GLES20.glGetUniformLocation(programId, "uTextureMatrix");
        cropRatioLocation = GLES20.glGetUniformLocation(programId, "uCropRatio");
        // Starting at 1 means that a frame drawn before any crop is set shows the whole height.
        setFloat(1.0f, cropRatioLocation);
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // The pass renders into targetFramebuffer. The bind of 0 at the end leaves later passes
        // drawing to the window.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, targetFramebuffer);
        GLES20.glUseProgram(programId);
        // Pending tasks run after glUseProgram, because uniform setters act on the program
        // currently in use.
        runPendingOnDrawTasks();
        // Nothing is drawn until onInit has marked the filter initialized.
        if (!initialized) {
            return;
        }
        cubeBuffer.position(0);
        // Each vertex is two floats, tightly packed (stride 0), read from the start of the buffer
        // after its position is reset.
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(positionLocation);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // The camera texture goes on unit 0, and the sampler uniform is pointed at that same unit.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniform1i(textureLocation, 0);
        // Four vertices drawn as a strip form the two triangles of one quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }
}
