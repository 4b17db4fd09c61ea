/*
 * A GPU image filter whose shader reads several matrix and alpha uniform pairs, one per slot, plus
 * a mask matrix. A fixed vertex shader passes three texture coordinate sets through. onInit builds
 * the slot list from getUniformCount and looks up each uniform's location. prepareDraw and
 * drawFrame upload the mask matrix and give the identity to the subclass's setMatrix. Before the
 * base draw, onDraw renders the input through a helper DualInputShaderFilter into a framebuffer,
 * reuses that framebuffer while it is still active, and binds its texture as input. destroy
 * releases both the cached framebuffer and the helper filter.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.renderscript.Matrix4f;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

import java.nio.FloatBuffer;
import java.util.ArrayList;

public abstract class MultiMatrixFilter extends BaseEffectFilter {
    public GlFramebuffer cachedTexture;
    public int maskMatrixLocation;
    public ArrayList uniformSlots;
    public ArrayList layers;
    public DualInputShaderFilter frameBuffer;

    public abstract int getUniformCount();

    public abstract void setMatrix(float[] matrix);

    /**
     * The vertex shader multiplies position by uMVPMatrix and forwards the xy of three texture
     * coordinate attributes; fSc is the fragment shader source.
     */
    public MultiMatrixFilter(Context context, String fSc) {
        super(context, "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\nattribute vec4 inputTextureCoordinate2;\nattribute vec4 inputTextureCoordinate3;\n \nvarying vec2 textureCoordinate;\nvarying vec2 textureCoordinate2;\nvarying vec2 textureCoordinate3;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n    textureCoordinate2 =  inputTextureCoordinate2.xy;\n    textureCoordinate3 =  inputTextureCoordinate3.xy;\n}", fSc);
    }

    @Override
    public void onInit() {
        super.onInit();
        // Each slot's uniform names come from its index and a base name via HashUtils2.concat.
        // Locations stay zero until the program can be queried below.
        int uniformCount = getUniformCount();
        this.uniformSlots = new ArrayList();
        for (int i = 0; i < uniformCount; i++) {
            String matrixName = HashUtils2.concat(i, "mMatrix");
            String alphaName = HashUtils2.concat(i, "phantomAlpha");
            UniformSlot slot = new UniformSlot();
            slot.matrixLocation = 0;
            slot.alphaLocation = 0;
            slot.matrixName = matrixName;
            slot.alphaName = alphaName;
            this.uniformSlots.add(slot);
        }
        // Locations can only be queried after super.onInit has set up programId; a name the shader
        // lacks gives -1.
        this.maskMatrixLocation = GLES20.glGetUniformLocation(this.programId, "mMaskMatrix");
        for (int i2 = 0; i2 < this.uniformSlots.size(); i2++) {
            UniformSlot slot = (UniformSlot) this.uniformSlots.get(i2);
            slot.matrixLocation = GLES20.glGetUniformLocation(this.programId, slot.matrixName);
            slot.alphaLocation = GLES20.glGetUniformLocation(this.programId, slot.alphaName);
            // slot and opacity copy the matrix and alpha locations so that code reading the list
            // as layers sees the same values.
            slot.slot = slot.matrixLocation;
            slot.opacity = slot.alphaLocation;
        }
        // The effects built on this filter call the slots their layers.
        this.layers = this.uniformSlots;
    }

    @Override
    public final void prepareDraw(GpuFrame gpuFrame, int i) {
        super.prepareDraw(gpuFrame, i);
        // The inverse of the identity is the identity, so the mask matrix uploaded here is the
        // identity.
        float[] fArr = MatrixUtils.IDENTITY;
        Matrix4f matrix4f = new Matrix4f(fArr);
        matrix4f.inverse();
        setUniformMatrix4f(this.maskMatrixLocation, matrix4f.getArray());
        setMatrix(fArr);
    }

    @Override
    public final void drawFrame(GpuFrame gpuFrame, TextureInfo frameInfo) {
        super.drawFrame(gpuFrame, frameInfo);
        float[] fArr = MatrixUtils.IDENTITY;
        Matrix4f matrix4f = new Matrix4f(fArr);
        matrix4f.inverse();
        setUniformMatrix4f(this.maskMatrixLocation, matrix4f.getArray());
        setMatrix(fArr);
        // The current helper is passed to createInitialized and the result is stored back on every
        // frame.
        this.frameBuffer = DualInputShaderFilter.createInitialized(this.context, this.frameBuffer);
        this.frameBuffer.setTexture(frameInfo.texId, false);
    }

    @Override
    public final void destroy() {
        super.destroy();
        releaseTexture();
        if (this.frameBuffer != null) {
            this.frameBuffer.destroy();
            this.frameBuffer = null;
        }
    }

    @Override
    public final void onDraw(int i, FloatBuffer floatBuffer, FloatBuffer floatBuffer2) {
        GlFramebuffer renderFrame;
        if (!this.bypass) {
            // Skipped when bypass is set; the base draw then uses the original input texture.
            this.frameBuffer.onOutputSizeChanged(this.outputWidth, this.outputHeight);
            // Reuse the rendered texture while it is still valid, otherwise render it again
            if (ModelUtils.isActive(this.cachedTexture)) {
                renderFrame = this.cachedTexture;
            } else {
                this.frameBuffer.onOutputSizeChanged(this.outputWidth, this.outputHeight);
                renderFrame = TypedHolder2.getInstance(this.context).renderFrame(this.frameBuffer, i, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
            }
            this.cachedTexture = renderFrame;
            setInputTexture(this.cachedTexture.textureIds[0], false);
            // Binds this filter's own framebuffer again after the helper render, so the base draw
            // writes into it.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.frameBufferId);
        }
        super.onDraw(i, floatBuffer, floatBuffer2);
    }

    @Override
    public final void releaseTexture() {
        ModelUtils.stopIfRunning(this.cachedTexture);
    }
}
