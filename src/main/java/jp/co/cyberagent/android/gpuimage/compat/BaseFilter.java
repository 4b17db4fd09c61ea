package jp.co.cyberagent.android.gpuimage.compat;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;
import java.util.LinkedList;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * The editor's GL filter base: gpuimage's filter with a context and a model matrix, uMVPMatrix,
 * in its default vertex shader. init() builds the program on the GL thread; onDraw draws one
 * texture over the quad into the bound framebuffer.
 */
public class BaseFilter {
    public static final String NO_FILTER_VERTEX_SHADER = "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}";
    public static final String NO_FILTER_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}";

    public final Context context;
    public final String vertexShader;
    public final String fragmentShader;
    public final LinkedList<Runnable> runOnDraw = new LinkedList<>();
    public final float[] mvpMatrix = new float[16];
    public int programId;
    public int positionLocation;
    public int textureLocation;
    public int texCoordLocation;
    public int mvpMatrixLocation;
    public int outputWidth;
    public int outputHeight;
    public boolean initialized;
    /**
     * The framebuffer the runner bound for this filter's next draw (-1: none recorded).
     */
    public int frameBufferId = -1;
    public final String tag = getClass().getSimpleName();

    public BaseFilter(Context context) {
        this(context, NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }

    public BaseFilter(Context context, String fragmentShader) {
        this(context, NO_FILTER_VERTEX_SHADER, fragmentShader);
    }

    public BaseFilter(Context context, String vertexShader, String fragmentShader) {
        this.context = context;
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        Matrix.setIdentityM(this.mvpMatrix, 0);
    }

    /**
     * Returns filter when it is still usable, else a new plain filter, initialised.
     */

    public static BaseFilter create(Context context, BaseFilter filter) {
        if (filter != null && filter.isEnabled()) {
            return filter;
        }
        BaseFilter created = new BaseFilter(context);
        created.init();
        return created;
    }

    public final void init() {
        onInit();
        onInitialized();
    }

    public void onInit() {
        this.programId = OpenGlUtils.loadProgram(this.vertexShader, this.fragmentShader);
        this.positionLocation = GLES20.glGetAttribLocation(this.programId, "position");
        this.textureLocation = GLES20.glGetUniformLocation(this.programId, "inputImageTexture");
        this.texCoordLocation = GLES20.glGetAttribLocation(this.programId, "inputTextureCoordinate");
        this.mvpMatrixLocation = GLES20.glGetUniformLocation(this.programId, "uMVPMatrix");
        this.initialized = true;
        // Filters with uniforms of their own look them up here (ProgressShader's "progress").
        lookupUniforms();
    }

    public void onInitialized() {
        setMvpMatrix(this.mvpMatrix);
    }

    /**
     * Whether the filter can be used as it is; filters that need no program say so themselves.
     */
    public boolean isEnabled() {
        return this.initialized;
    }

    /** Whether the filter hands its input on unchanged; filters that can skip their pass say so (ProgressShader). */
    public boolean isPassthrough() {
        return false;
    }

    /** Looks up the filter's own uniforms once the program is linked (end of onInit); none here. */
    public void lookupUniforms() {
    }

    /** The framebuffer drawFrame draws into (a two-pass filter's intermediate target); 0 = the bound one. */
    public int inputFramebuffer;

    /** Draws the texture into inputFramebuffer (when set), through onDraw. */
    public void drawFrame(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        if (this.inputFramebuffer != 0) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.inputFramebuffer);
        }
        onDraw(textureId, cubeBuffer, textureBuffer);
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final int getProgram() {
        return this.programId;
    }

    public void destroy() {
        this.initialized = false;
        GLES20.glDeleteProgram(this.programId);
        onDestroy();
    }

    public void onDestroy() {
    }

    public void onOutputSizeChanged(int width, int height) {
        this.outputWidth = width;
        this.outputHeight = height;
    }

    /**
     * Draws textureId over the quad; nothing happens before init().
     */
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        GLES20.glUseProgram(this.programId);
        runPendingOnDrawTasks();
        if (!this.initialized) {
            return;
        }
        cubeBuffer.position(0);
        GLES20.glVertexAttribPointer(this.positionLocation, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(this.positionLocation);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(this.texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(this.texCoordLocation);
        if (textureId != OpenGlUtils.NO_TEXTURE) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(this.textureLocation, 0);
        }
        onDrawArraysPre();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(this.positionLocation);
        GLES20.glDisableVertexAttribArray(this.texCoordLocation);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public final void setOutputFramebuffer(int frameBufferId) {
        this.frameBufferId = frameBufferId;
    }

    public void onDrawArraysPre() {
    }

    public final void runPendingOnDrawTasks() {
        synchronized (this.runOnDraw) {
            while (!this.runOnDraw.isEmpty()) {
                this.runOnDraw.removeFirst().run();
            }
        }
    }

    public final void runOnDraw(Runnable runnable) {
        synchronized (this.runOnDraw) {
            this.runOnDraw.addLast(runnable);
        }
    }

    /**
     * Keeps a copy as the model matrix; it reaches the shader on the next draw.
     */
    public void setMvpMatrix(float[] matrix) {
        System.arraycopy(matrix, 0, this.mvpMatrix, 0, 16);
        // Before init the location is unknown: onInitialized sends the kept matrix.
        if (this.initialized) {
            setUniformMatrix4f(this.mvpMatrixLocation, this.mvpMatrix);
        }
    }

    public final void setInteger(int location, int value) {
        runOnDraw(() -> GLES20.glUniform1i(location, value));
    }

    /**
     * Value first, then the uniform's location, as every filter calls it.
     */
    public final void setFloat(float value, int location) {
        runOnDraw(() -> GLES20.glUniform1f(location, value));
    }

    public final void setFloatVec2(int location, float[] values) {
        runOnDraw(() -> GLES20.glUniform2fv(location, 1, FloatBuffer.wrap(values)));
    }

    public final void setFloatVec3(int location, float[] values) {
        runOnDraw(() -> GLES20.glUniform3fv(location, 1, FloatBuffer.wrap(values)));
    }

    public final void setFloatVec4(int location, float[] values) {
        runOnDraw(() -> GLES20.glUniform4fv(location, 1, FloatBuffer.wrap(values)));
    }

    public final void setFloatArray(int location, float[] values) {
        runOnDraw(() -> GLES20.glUniform1fv(location, values.length, FloatBuffer.wrap(values)));
    }

    public final void setUniformMatrix4f(int location, float[] matrix) {
        float[] copy = matrix.clone();
        runOnDraw(() -> GLES20.glUniformMatrix4fv(location, 1, false, copy, 0));
    }
}
