/*
 * Extends GPUImageFilter to draw the input on unit 0 with two extra 3D-bound textures on units 3
 * and 4, plus an optional alpha uniform. The extra ids come from setSecondTexture and
 * setThirdTexture, or, for the second input, from setBitmap, which queues an upload through
 * runOnDraw and keeps the bitmap so onInit can queue it again. onInit looks up locations,
 * onDrawArraysPre sends alpha, and onDraw binds everything and draws, calling checkGlError between
 * steps. onDestroy deletes only extra textures marked as owned.
 */
package com.android.torsavia.pallet.filter;

import gl.GlTextureUtils;
import gl.RotationCoords;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.android.torsavia.pallet.util.ImageUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.Rotation;

/**
 * Filter that samples two additional 3D textures alongside the input texture.
 */
public class GPUImageThirdInputFilter extends GPUImageFilter {
    /**
     * Has no #version line, so it is GLSL ES 1.00 with attribute and varying. It passes three
     * components of each coordinate set on as vec3 varyings.
     */
    protected static final String VERTEX_SHADER =
            "precision highp float; attribute vec4 position;\n" +
                    "uniform mat4 uMVPMatrix;\n" +
                    "attribute vec4 inputTextureCoordinate;\n" +
                    "attribute vec4 inputTextureCoordinate2;\n" +
                    " \n" +
                    "varying vec3 textureCoordinate;\n" +
                    "varying vec3 textureCoordinate2;\n" +
                    " \n" +
                    "void main()\n" +
                    "{\n" +
                    "    gl_Position = uMVPMatrix * position;\n" +
                    "    textureCoordinate = inputTextureCoordinate.xyz;\n" +
                    "    textureCoordinate2 = inputTextureCoordinate2.xyz;\n" +
                    "}";

    protected int mInputTextureUniform2;
    protected int mInputTextureUniform3;
    /**
     * -1 means no texture is set. setBitmap's upload task replaces this id with the one
     * loadBitmapTexture returns.
     */
    protected int mInputImageTexture2 = -1;//新增加的纹理
    protected int mInputImageTexture3 = -1;
    protected int mTextureCoordinate2;
    protected int mTextureCoordinate3;
    private FloatBuffer mTextureCoordinatesBuffer2;

    private boolean mTakeOwnerShip2 = false;
    private boolean mTakeOwnerShip3 = false;
    private boolean mSwitchTextures = false;

    /**
     * Location of the alpha uniform, or -1 when the shader has none. mAlpha defaults to 1.0 and is
     * sent in onDrawArraysPre.
     */
    protected int mAlphaPosition = -1;
    protected float mAlpha = 1.0f;

    public GPUImageThirdInputFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
        // Creates mTextureCoordinatesBuffer2 so the enable methods, which rewind it, never see
        // null.
        setRotation(Rotation.NORMAL, false, false);
    }

    //激活第二个纹理
    public void enableSecondTexture(final int textureId,
                                    final FloatBuffer textureCoordinatesBuffer) {
        // Always binds to the 3D target on unit 3. The rewind below is on
        // mTextureCoordinatesBuffer2, which is the argument unless textures are switched; in that
        // case the argument is mTextureBuffer, which onDraw has already rewound.
        if (mTextureCoordinate2 != -1)
            GLES20.glEnableVertexAttribArray(mTextureCoordinate2);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES30.GL_TEXTURE_3D, textureId);
        GLES20.glUniform1i(mInputTextureUniform2, 3);
        if (mTextureCoordinate2 != -1 ) {
            mTextureCoordinatesBuffer2.position(0);
            GLES20.glVertexAttribPointer(
                    mTextureCoordinate2,
                    2,
                    GLES20.GL_FLOAT,
                    false,
                    0,
                    textureCoordinatesBuffer
            );
        }
    }
    //激活第三个纹理
    public void enableThirdTexture(int textureID, FloatBuffer textureCoordinatesBuffer) {

        if (mTextureCoordinate3 != -1)
            GLES20.glEnableVertexAttribArray(mTextureCoordinate3);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
        GLES20.glBindTexture(GLES30.GL_TEXTURE_3D, textureID);

        // Set the sampler/texture unit to 4
        GLES20.glUniform1i(mInputTextureUniform3, 4);

        // This attribute reads three floats per vertex from the buffer, while the second input
        // reads two.
        if (mTextureCoordinate3 != -1 ) {
            mTextureCoordinatesBuffer2.position(0);
            GLES20.glVertexAttribPointer(
                    mTextureCoordinate3,
                    3,
                    GLES20.GL_FLOAT,
                    false,
                    0,
                    textureCoordinatesBuffer
            );
        }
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
    }

    @Override
    public void onDraw(int u_TextureHandle, FloatBuffer mVertexBuffer, FloatBuffer mTextureBuffer) {
        // Pending runOnDraw tasks, such as setBitmap's upload, run after the program is selected
        // and before the initialisation check.
        GLES20.glUseProgram(mGLProgId);
        GlTextureUtils.checkGlError();
        runPendingOnDrawTasks();
        GlTextureUtils.checkGlError();
        if (!mIsInitialized) {
            return;
        }
        GlTextureUtils.checkGlError();
        mVertexBuffer.position(0);
        GLES20.glVertexAttribPointer(mGLAttribPosition,
                2,
                GLES20.GL_FLOAT,
                false,
                0,
                mVertexBuffer);
        GLES20.glEnableVertexAttribArray(mGLAttribPosition);
        GlTextureUtils.checkGlError();
        mTextureBuffer.position(0);
        int textureId2 = mInputImageTexture2;
        int textureId3 = mInputImageTexture3;
        final FloatBuffer textureCoorinates, textureCoordinatesBuffer2;
        // With mSwitchTextures false, the caller's mTextureBuffer feeds the main attribute and the
        // rotation buffer feeds both extra inputs. True swaps them.
        textureCoorinates = mSwitchTextures ? mTextureCoordinatesBuffer2 : mTextureBuffer;
        textureCoordinatesBuffer2 = mSwitchTextures ? mTextureBuffer : mTextureCoordinatesBuffer2;

        GlTextureUtils.checkGlError();
        GLES20.glVertexAttribPointer(mGLAttribTextureCoordinate,
                2, GLES20.GL_FLOAT, false, 0, textureCoorinates);
        GlTextureUtils.checkGlError();
        GLES20.glEnableVertexAttribArray(mGLAttribTextureCoordinate);
        // The source texture is bound to the 3D target on unit 0, and only when both it and the
        // sampler location are valid.
        if (u_TextureHandle != -1 && mGLUniformTexture != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES30.GL_TEXTURE_3D, u_TextureHandle);
            GLES20.glUniform1i(mGLUniformTexture, 0);
        }
        GlTextureUtils.checkGlError();
        onDrawArraysPre();
        GlTextureUtils.checkGlError();
        enableSecondTexture(textureId2, textureCoordinatesBuffer2);//激活第二纹理
        GlTextureUtils.checkGlError();
        enableThirdTexture(textureId3, textureCoordinatesBuffer2);//激活第三请纹理
        GlTextureUtils.checkGlError();
        // The vertex count comes from the buffer at two floats per position, so a limit of 8 draws
        // 4 vertices and a limit of 12 draws 6.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mVertexBuffer.limit() / 2);
        GlTextureUtils.checkGlError();
        GLES20.glDisableVertexAttribArray(mGLAttribPosition);
        GLES20.glDisableVertexAttribArray(mGLAttribTextureCoordinate);
        if (mTextureCoordinate2 != -1)
            GLES20.glDisableVertexAttribArray(mTextureCoordinate2);
        GlTextureUtils.checkGlError();
        // The active unit at this point is 4, the last one enableThirdTexture selected, so only
        // that unit's 3D binding is cleared.
        GLES20.glBindTexture(GLES30.GL_TEXTURE_3D, 0);
        GlTextureUtils.checkGlError();
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        if(mAlphaPosition != -1){
            GLES20.glUniform1f(mAlphaPosition, mAlpha);
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        // Yields -1 when the shader has no alpha uniform, which makes onDrawArraysPre skip the
        // upload.
        mAlphaPosition = GLES20.glGetUniformLocation(mGLProgId, "alpha");
        mTextureCoordinate2 = GLES20.glGetAttribLocation(mGLProgId, "inputTextureCoordinate2");
        mTextureCoordinate3 = GLES20.glGetAttribLocation(mGLProgId, "inputTextureCoordinate3");
        mInputTextureUniform2 = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
        mInputTextureUniform3 = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture3");
        // A bitmap stored by an earlier setBitmap is queued again each time the program is
        // initialised.
        if(ImageUtils.isBitmapValid(mBitmap)){
            setBitmap(mBitmap, mRecycle);
        }
    }
    /**
     * Kept so onInit can queue the bitmap again. mRecycle is passed through to loadBitmapTexture.
     */
    private Bitmap mBitmap;
    private boolean mRecycle;
    /**
     * Invalid bitmaps are ignored. Otherwise ownership of input 2 is taken at once, so onDestroy
     * deletes the uploaded texture, and the upload itself waits for the next onDraw.
     */
    public void setBitmap(final Bitmap bitmap, boolean recycled) {
        if (!ImageUtils.isBitmapValid(bitmap))
            return;
        mBitmap = bitmap;
        mRecycle = recycled;
        mTakeOwnerShip2 = true;
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                // Checked again because the bitmap can change between queueing and the next draw.
                if (!ImageUtils.isBitmapValid(bitmap))
                    return;
                // Passes the current id and the recycled flag, and the returned id becomes input
                // 2.
                mInputImageTexture2 = GlTextureUtils.loadBitmapTexture(bitmap, mInputImageTexture2, recycled);
            }
        });
    }

    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        float[] coordinate = RotationCoords.create(rotation, flipHorizontal, flipVertical);
        // Direct, native-order storage at four bytes per float, so GL can read the coordinates in
        // place.
        FloatBuffer result = ByteBuffer.allocateDirect(coordinate.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        result.put(coordinate).position(0);
        mTextureCoordinatesBuffer2 = result;
    }

    /**
     * 设置第二个输入纹理
     */
    public void setSecondTexture(int texture, boolean takeOwnerShip) {
        // Only records the id and flag and selects unit 3. The binding happens in
        // enableSecondTexture during onDraw.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        mInputImageTexture2 = texture;
        mTakeOwnerShip2 = takeOwnerShip;
    }

    //设置第三个输入纹理
    public void setThirdTexture(int texture, boolean takeOwnerShip) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
        mInputImageTexture3 = texture;
        mTakeOwnerShip3 = takeOwnerShip;
    }

    public void setSwitchTextures(boolean switchTextures) {
        mSwitchTextures = switchTextures;
    }

}
