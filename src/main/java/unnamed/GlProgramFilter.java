/*
 * Holds the OpenGL ES state of one shader program that samples up to four input textures. The
 * constructor fixes a GLSL ES 3.00 vertex shader, loads the fragment source through
 * Delay.loadShaderSource and fills a texture-coordinate buffer. initialize links the program with
 * OpenGlUtils.loadProgram, looks up its attribute and uniform locations, and queues the MVP matrix
 * upload on runOnDraw. release deletes the program and every 3D texture recorded in texture3DIds.
 * Every GL id and location uses -1 to mean none. GL calls need a current context on the calling
 * thread, so initialize and release belong on the render thread.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.android.algo.autoAdjust.AIAutoAdjust;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.LinkedList;

public final class GlProgramFilter {
    public final String vertexShader;
    public final String fragmentShader;

    /**
     * A 4x4 matrix in the column-major layout that android.opengl.Matrix uses; the constructor
     * sets it to identity.
     */
    public final float[] mvpMatrix;

    /**
     * A direct buffer in native byte order that holds TEXTURE_COORDS, rewound to position 0 so
     * reads start at the first float.
     */
    public final FloatBuffer vertexBuffer;

    public final Context mContext;

    /**
     * True once initialize has linked the program and looked up its locations; release sets it
     * back to false.
     */
    public boolean programReady;
    public int program;

    public int positionLocation;
    public int textureLocation;
    public int mvpMatrixLocation;
    public int texCoordLocation;
    public int textureId;

    public int framebufferId;
    public int renderbufferId;
    /**
     * Queue of pending GL actions, such as the MVP upload added by initialize. Code touching it
     * synchronizes on the list itself, as initialize does.
     */
    public final LinkedList runOnDraw;

    // Ids of 3D textures released in release()
    public final ArrayList<Integer> texture3DIds;

    public GlProgramFilter(Context paramContext) {
        String shader = Delay.loadShaderSource(paramContext);
        program = -1;
        positionLocation = -1;
        textureLocation = -1;
        mvpMatrixLocation = -1;
        texCoordLocation = -1;
        mvpMatrix = new float[16];
        mContext = paramContext;
        runOnDraw = new LinkedList();

        vertexShader = "#version 300 es\nprecision highp float; in vec4 position;\n" +
                "uniform mat4 uMVPMatrix;\n" +
                "in vec4 inputTextureCoordinate;\n" +
                "in vec4 inputTextureCoordinate2;\n" +
                " \n" +
                "out vec2 textureCoordinate;\n" +
                "out vec2 textureCoordinate2;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = uMVPMatrix * position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
                "}";
        fragmentShader = shader;

        Matrix.setIdentityM(mvpMatrix, 0);
        textureId = -1;
        framebufferId = -1;
        renderbufferId = -1;
        float[] texCoord = ImageLoadUtils.TEXTURE_COORDS;
        // 32 bytes gives room for eight 4-byte floats, so TEXTURE_COORDS must fit or put throws
        // BufferOverflowException. Native order matches what GL reads from client memory.
        FloatBuffer buffer = (ByteBuffer.allocateDirect(32)).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) buffer.put(texCoord)).position(0);
        vertexBuffer = buffer;
        texture3DIds = new ArrayList<>();
        w1Location = -1;
        w2Location = -1;
        w3Location = -1;
    }

    public int texCoord2Location;
    public int texture2Location;
    public int texCoord3Location;
    public int texture3Location;
    public int texCoord4Location;
    public int texture4Location;
    public int w1Location;
    public int w2Location;
    public int w3Location;
    public int intensityLocation;
    /**
     * The three loaded lookup tables (ids from texture3DIds) that the auto-adjust pass binds to
     * units 3, 4 and 5 (AutoAdjustLutFilter); -1 until three tables have loaded.
     */
    public int lutTexture0 = -1;
    public int lutTexture1 = -1;
    public int lutTexture2 = -1;

    public final void release() {
        programReady = false;

        // The program is deleted only when an id is set, so a second release call does nothing to
        // the program.
        if(program != -1) {
            GLES20.glDeleteProgram(this.program);
            program = -1;
        }

        textureId = -1;
        framebufferId = -1;
        renderbufferId = -1;

        // Each recorded 3D texture is freed through AIAutoAdjust before the list is cleared. The
        // three lut fields are then reset so that none keeps an id that was just deleted.
        for (Integer texture3DId : texture3DIds) {
            AIAutoAdjust.delete3DTexture(texture3DId);
        }

        texture3DIds.clear();
        lutTexture0 = -1;
        lutTexture1 = -1;
        lutTexture2 = -1;
    }

    public final void initialize() {
        // Any earlier program is deleted first, so calling initialize again replaces the program
        // instead of leaving the old one allocated.
        if(program != -1) {
            GLES20.glDeleteProgram(program);
            program = -1;
        }

        this.program = OpenGlUtils.loadProgram(vertexShader, fragmentShader);
        positionLocation = GLES20.glGetAttribLocation(this.program, "position");
        mvpMatrixLocation = GLES20.glGetUniformLocation(this.program, "uMVPMatrix");
        textureLocation = GLES20.glGetUniformLocation(this.program, "inputImageTexture");
        texCoordLocation = GLES20.glGetAttribLocation(this.program, "inputTextureCoordinate");
        // These two lookups are made, but their locations are not kept.
        GLES20.glGetUniformLocation(this.program, "inputSize");
        GLES20.glGetUniformLocation(this.program, "uSTMatrix");
        programReady = true;
        texCoord2Location = GLES20.glGetAttribLocation(this.program, "inputTextureCoordinate2");
        texCoord3Location = GLES20.glGetAttribLocation(this.program, "inputTextureCoordinate3");
        texCoord4Location = GLES20.glGetAttribLocation(this.program, "inputTextureCoordinate4");
        texture2Location = GLES20.glGetUniformLocation(this.program, "inputImageTexture2");
        texture3Location = GLES20.glGetUniformLocation(this.program, "inputImageTexture3");
        texture4Location = GLES20.glGetUniformLocation(this.program, "inputImageTexture4");
        // glGetUniformLocation gives -1 for a name the linked shader does not actively use.
        // Optional inputs, such as the extra textures or w1 to w3, therefore stay -1 for shaders
        // that lack them.
        w1Location = GLES20.glGetUniformLocation(this.program, "w1");
        w2Location = GLES20.glGetUniformLocation(this.program, "w2");
        w3Location = GLES20.glGetUniformLocation(this.program, "w3");
        intensityLocation = GLES20.glGetUniformLocation(this.program, "intensity");
        programReady = true;
        // A location of -1 means the shader has no active uMVPMatrix, so no upload is queued.
        if(mvpMatrixLocation >= 0) {
            // Queue the MVP matrix upload for the next draw
            UniformMatrixSetter setter = new UniformMatrixSetter(this.mvpMatrixLocation, 1, this.mvpMatrix);
            // Adding under the list's monitor keeps the queue consistent with any other thread
            // that adds to it or drains it.
            synchronized(runOnDraw) {
                runOnDraw.addLast(setter);
            }
        }
    }
}
