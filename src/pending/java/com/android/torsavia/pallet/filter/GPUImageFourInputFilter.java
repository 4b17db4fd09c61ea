/*
 * Extends GPUImageFilter to draw the usual input on texture unit 0 together with three extra
 * textures on units 3, 4 and 5. The setters store the extra ids with ownership flags, and onInit
 * looks up the matching sampler and attribute locations. onDraw binds all four textures, feeds the
 * main coordinates plus a second coordinate buffer built by setRotation, and draws one quad, while
 * setSwitchTextures swaps which buffer feeds which. onDestroy deletes only the extra textures
 * marked as owned.
 */
package com.android.torsavia.pallet.filter;

import gl.GlTextureUtils;
import gl.RotationCoords;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.Rotation;

public class GPUImageFourInputFilter extends GPUImageFilter {
    /**
     * Declares only inputTextureCoordinate and inputTextureCoordinate2, so with this shader the
     * onInit lookups of inputTextureCoordinate3 and 4 yield -1, and every step guarded by those
     * locations is skipped.
     */
    protected static final String VERTEX_SHADER = "#version 300 es\n" +
            "precision highp float; in vec4 position;\n" +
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

    /**
     * These are sampler uniform locations from onInit. glUniform1i ignores a location of -1, so a
     * shader that lacks one of these samplers still draws.
     */
    protected int mInputTextureUniform2;
    protected int mInputTextureUniform3;
    protected int mInputTextureUniform4;
    /**
     * Extra texture ids as handed to the setters. -1 means none is set, and onDestroy returns them
     * to -1.
     */
    protected int mInputImageTexture2 = -1;
    protected int mInputImageTexture3 = -1;
    protected int mInputImageTexture4 = -1;
    protected int mTextureCoordinate2;
    protected int mTextureCoordinate3;
    protected int mTextureCoordinate4;
    private FloatBuffer mTextureCoordinatesBuffer2;
    /**
     * Set alongside each id. onDestroy deletes a texture only when its flag is true, so borrowed
     * ids outlive this filter.
     */
    private boolean mTakeOwnerShip2 = false;
    private boolean mTakeOwnerShip3 = false;
    private boolean mTakeOwnerShip4 = false;
    /**
     * When true, onDraw feeds mTextureCoordinatesBuffer2 to the main coordinate attribute and the
     * caller's texture buffer to the extra inputs.
     */
    private boolean mSwitchTextures = false;

    public GPUImageFourInputFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
        // Builds mTextureCoordinatesBuffer2 up front. Without it, onDraw would pass a null buffer
        // to the enable methods, which call position(0) on it.
        setRotation(Rotation.NORMAL, false, false);
    }

    /**
     * Binds textureID to unit 5 using getFourTextureType as the target and points
     * inputImageTexture4 at unit 5. The coordinate attribute is enabled and fed only when the
     * shader has it.
     */
    public void enableFourTexture(int textureID, FloatBuffer textureCoordinatesBuffer) {
        textureCoordinatesBuffer.position(0);
        if (mTextureCoordinate4 != -1) {
            GLES20.glEnableVertexAttribArray(mTextureCoordinate4);
        }

        GLES20.glActiveTexture(GLES20.GL_TEXTURE5);
        GLES20.glBindTexture(getFourTextureType(), textureID);
        // Set the sampler/texture unit to 5
        GLES20.glUniform1i(mInputTextureUniform4, 5);

        if (mTextureCoordinate4 != -1) {
            GLES20.glVertexAttribPointer(mTextureCoordinate4, 2, GLES20.GL_FLOAT, false, 0, textureCoordinatesBuffer);
        }
    }

    /**
     * Same steps as enableFourTexture, for unit 3. The buffer is rewound first because
     * glVertexAttribPointer reads a client-side buffer from its current position.
     */
    public void enableSecondTexture(final int textureId, final FloatBuffer textureCoordinatesBuffer) {
        textureCoordinatesBuffer.position(0);
        if (mTextureCoordinate2 != -1) {
            GLES20.glEnableVertexAttribArray(mTextureCoordinate2);
        }

        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(getSecondTextureType(), textureId);
        // Set the sampler to texture unit 3
        GLES20.glUniform1i(mInputTextureUniform2, 3);

        if (mTextureCoordinate2 != -1) {
            GLES20.glVertexAttribPointer(mTextureCoordinate2, 2, GLES20.GL_FLOAT, false, 0, textureCoordinatesBuffer);
        }
    }

    public void enableThirdTexture(int textureID, FloatBuffer textureCoordinatesBuffer) {
        textureCoordinatesBuffer.position(0);
        if (mTextureCoordinate3 != -1) {
            GLES20.glEnableVertexAttribArray(mTextureCoordinate3);
        }

        GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
        GLES20.glBindTexture(getThirdTextureType(), textureID);
        // Set the sampler/texture unit to 4
        GLES20.glUniform1i(mInputTextureUniform3, 4);

        if (mTextureCoordinate3 != -1) {
            GLES20.glVertexAttribPointer(mTextureCoordinate3, 2, GLES20.GL_FLOAT, false, 0, textureCoordinatesBuffer);
        }
    }

    /**
     * The default bind target for all three extra inputs is GL_TEXTURE_3D, and a subclass can
     * override these getters to bind 2D textures instead.
     */
    public int getSecondTextureType() {
        return GLES30.GL_TEXTURE_3D;
    }

    public int getThirdTextureType() {
        return GLES30.GL_TEXTURE_3D;
    }

    public int getFourTextureType() {
        return GLES30.GL_TEXTURE_3D;
    }

    public FloatBuffer getTextureCoordinatesBuffer2() {
        return mTextureCoordinatesBuffer2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTakeOwnerShip2)
            GlTextureUtils.deleteTexture(mInputImageTexture2);
        mInputImageTexture2 = -1;
        if (mTakeOwnerShip3)
            GlTextureUtils.deleteTexture(mInputImageTexture3);
        mInputImageTexture3 = -1;
        if (mTakeOwnerShip4)
            GlTextureUtils.deleteTexture(mInputImageTexture4);
        mInputImageTexture4 = -1;
    }

    @Override
    public void onDraw(int previousTexture, FloatBuffer mVertexBuffer, FloatBuffer mTextureBuffer) {
        // Pending runOnDraw tasks run after the program is selected, so queued updates apply to
        // it, and they run before the initialisation check, so they are not held back.
        GLES20.glUseProgram(mGLProgId);
        runPendingOnDrawTasks();
        if (!mIsInitialized) {
            return;
        }

        mVertexBuffer.position(0);
        GLES20.glVertexAttribPointer(mGLAttribPosition, 2, GLES20.GL_FLOAT, false, 0, mVertexBuffer);
        GLES20.glEnableVertexAttribArray(mGLAttribPosition);
        mTextureBuffer.position(0);
        FloatBuffer textureCoordinates, textureCoordinatesBuffer2;

        int textureId2 = mInputImageTexture2;
        int textureId3 = mInputImageTexture3;
        int textureId4 = mInputImageTexture4;

        // With mSwitchTextures false, mTextureBuffer drives the main coordinates and the rotation
        // buffer drives all three extra inputs. True reverses the two.
        textureCoordinates = mSwitchTextures ? mTextureCoordinatesBuffer2 : mTextureBuffer;
        textureCoordinatesBuffer2 = mSwitchTextures ? mTextureBuffer : mTextureCoordinatesBuffer2;

        textureCoordinates.position(0);
        GLES20.glVertexAttribPointer(mGLAttribTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0, textureCoordinates);
        GLES20.glEnableVertexAttribArray(mGLAttribTextureCoordinate);

        // Unit 0 is bound as a 2D texture only when both a source texture and its sampler exist.
        // -1 for either skips the binding.
        if (previousTexture != -1 && mGLUniformTexture != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, previousTexture);
            GLES20.glUniform1i(mGLUniformTexture, 0);
        }
        onDrawArraysPre();
        enableSecondTexture(textureId2, textureCoordinatesBuffer2);
        enableThirdTexture(textureId3, textureCoordinatesBuffer2);
        enableFourTexture(textureId4, textureCoordinatesBuffer2);
        // Draws four vertices as a strip, so mVertexBuffer must hold at least four 2D positions,
        // that is, eight floats.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(mGLAttribPosition);
        GLES20.glDisableVertexAttribArray(mGLAttribTextureCoordinate);
        if (mTextureCoordinate2 != -1) {
            GLES20.glDisableVertexAttribArray(mTextureCoordinate2);
        }
        if (mTextureCoordinate3 != -1) {
            GLES20.glDisableVertexAttribArray(mTextureCoordinate3);
        }
        if (mTextureCoordinate4 != -1) {
            GLES20.glDisableVertexAttribArray(mTextureCoordinate4);
        }
        // The active unit here is 5, the last one enableFourTexture selected, so only that unit's
        // 3D and 2D bindings are reset.
        GLES20.glBindTexture(GLES30.GL_TEXTURE_3D, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
    }

    @Override
    public void onInit() {
        super.onInit();
        mTextureCoordinate2 = GLES20.glGetAttribLocation(mGLProgId, "inputTextureCoordinate2");
        mTextureCoordinate3 = GLES20.glGetAttribLocation(mGLProgId, "inputTextureCoordinate3");
        mTextureCoordinate4 = GLES20.glGetAttribLocation(mGLProgId, "inputTextureCoordinate4");
        mInputTextureUniform2 = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
        mInputTextureUniform3 = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture3");
        mInputTextureUniform4 = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture4");
    }

    /**
     * Only records the id and flag and selects unit 5. The texture is bound in onDraw, so a new id
     * takes effect on the next draw.
     */
    public void setFourTexture(int texture, boolean takeOwnerShip) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE5);
        mInputImageTexture4 = texture;
        mTakeOwnerShip4 = takeOwnerShip;
    }

    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        float[] coordinate = RotationCoords.create(rotation, flipHorizontal, flipVertical);
        // Direct, native-order storage lets GL read the floats in place. At four bytes per float,
        // 8 coordinates take 32 bytes.
        FloatBuffer result = ByteBuffer.allocateDirect(coordinate.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        result.put(coordinate).position(0);
        mTextureCoordinatesBuffer2 = result;
    }

    public void setSecondTexture(int texture, boolean takeOwnerShip) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        mInputImageTexture2 = texture;
        mTakeOwnerShip2 = takeOwnerShip;
    }

    public void setSwitchTextures(boolean switchTextures) {
        mSwitchTextures = switchTextures;
    }

    public void setThirdTexture(int texture, boolean takeOwnerShip) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
        mInputImageTexture3 = texture;
        mTakeOwnerShip3 = takeOwnerShip;
    }
}
