package unnamed;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * Draws an external (OES) texture, such as a video frame, as a quad: aPosition (x, y, z) and
 * aTextureCoord (s, t) interleaved in one vertex buffer, x scaled by uCRatio so the quad keeps the
 * frame's aspect ratio under a projection spanning x ±ratio, uMVPMatrix for the quad and uSTMatrix
 * for the SurfaceTexture's own transform. Must be built on the GL thread.
 */
public final class OesTextureProgram {
    public static final String VERTEX_SHADER = "uniform mat4 uMVPMatrix;\n"
            + "uniform mat4 uSTMatrix;\n"
            + "uniform float uCRatio;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTextureCoord;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "    vec4 scaledPosition = aPosition;\n"
            + "    scaledPosition.x = scaledPosition.x * uCRatio;\n"
            + "    gl_Position = uMVPMatrix * scaledPosition;\n"
            + "    vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n"
            + "}\n";
    public static final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
            + "}\n";
    /**
     * x, y, z, s, t for each corner of a triangle strip.
     */
    public static final float[] VERTICES = {
            -1.0f, 1.0f, 0.0f, 0.0f, 1.0f,
            1.0f, 1.0f, 0.0f, 1.0f, 1.0f,
            -1.0f, -1.0f, 0.0f, 0.0f, 0.0f,
            1.0f, -1.0f, 0.0f, 1.0f, 0.0f};

    public final int textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    public final HashMap<String, Integer> locations = new HashMap<>();
    public int programId;
    public int vertexBufferId;

    public OesTextureProgram() {
        programId = OpenGlUtils.loadProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        FloatBuffer data = ByteBuffer.allocateDirect(VERTICES.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        data.put(VERTICES).position(0);
        int[] buffers = new int[1];
        GLES20.glGenBuffers(1, buffers, 0);
        vertexBufferId = buffers[0];
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, VERTICES.length * 4, data, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * Attribute or uniform location by name, looked up once.
     */
    public int getLocation(String name) {
        Integer cached = locations.get(name);
        if (cached != null) {
            return cached;
        }
        int location = GLES20.glGetAttribLocation(programId, name);
        if (location == -1) {
            location = GLES20.glGetUniformLocation(programId, name);
        }
        locations.put(name, location);
        return location;
    }

    public void release() {
        GLES20.glDeleteProgram(programId);
        GLES20.glDeleteBuffers(1, new int[]{vertexBufferId}, 0);
        programId = 0;
        vertexBufferId = 0;
        locations.clear();
    }
}
