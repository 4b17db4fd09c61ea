package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.compat.GPUImageNativeLibrary;

public final class TwoPassBlurFilter extends BaseEffectFilter {


    public GlFramebuffer framebuffer;
    public int factorHLocation;
    public int factorVLocation;
    public BlurPassFilter firstPassFilter;
    public FrameBufferCache framebufferCache;

    @Override
    public void setIntensity(int i) {
        super.setIntensity(i);
        // Intensity maps linearly to strength: 50 gives 1.0, 100 gives 2.0.
        setStrength((float) i / 50.0f);
    }

    @Override
    public boolean requiresFramebuffer() {
        return true;
    }

    // The first pass renders into an intermediate framebuffer whose texture feeds this pass.
    @Override
    public void onDraw(int textureId, FloatBuffer vertexBuffer, FloatBuffer texCoordBuffer) {
        // The caller's target, bound again for the second pass below.
        int[] boundFramebuffer = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, boundFramebuffer, 0);
        this.defaultFramebuffer = boundFramebuffer[0];

        // A framebuffer sized to the output is taken each draw and handed back by cacheOrRelease
        // at the end, so it must not be kept after onDraw.
        this.framebuffer = framebufferCache.obtainFrameBuffer(this.outputWidth, this.outputHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffer.framebufferIds[0]);
        GLES20.glViewport(0, 0, this.framebuffer.width, this.framebuffer.height);
        BaseFilter baseFilter = this.blurPass;
        GlFramebuffer framebuffer2 = this.framebuffer;
        baseFilter.onOutputSizeChanged(framebuffer2.width, framebuffer2.height);


        BaseFilter baseFilter2 = this.blurPass;
        // The first pass targets the intermediate framebuffer and draws with the shared full-frame
        // buffers, not the caller's buffers.
        baseFilter2.inputFramebuffer = this.framebuffer.framebufferIds[0];
        // The first pass draws with the effect's settings too: its progress (Matte's program
        // animates by it), and the radial and spin passes their dragged centre and strength.
        baseFilter2.setFloat(this.progress, GLES20.glGetUniformLocation(baseFilter2.getProgram(), "progress"));
        if (baseFilter2 instanceof RadialBlurProgram) {
            ((RadialBlurProgram) baseFilter2).setCenter(this.property.centerX, this.property.centerY, this.property.intensity / 100.0f);
        }
        baseFilter2.drawFrame(textureId, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
        // Rebinding the default framebuffer before the second pass makes this pass draw into the
        // caller's target.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.defaultFramebuffer);
        this.defaultFramebuffer = this.defaultFramebuffer;
        // The second pass samples the first pass's result texture.
        setInputTexture(this.framebuffer.textureIds[0], false);
        super.onDraw(textureId, vertexBuffer, texCoordBuffer);
        this.framebuffer.cacheOrRelease();
    }

    @Override
    public void onInit() {
        super.onInit();
        this.factorHLocation = GLES20.glGetUniformLocation(this.programId, "factorH");
        this.factorVLocation = GLES20.glGetUniformLocation(this.programId, "factorV");
        this.setFloat(1.0f, this.factorHLocation);
        this.setFloat(0.0f, this.factorVLocation);
        this.framebufferCache = FrameBufferCache.getInstance(this.context);
        // The first pass is built only here, so onInit must run before onDraw.
        this.firstPassFilter = new BlurPassFilter(this.context,
                "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                GPUImageNativeLibrary.a(this.context, 53), 0);
        this.firstPassFilter.init();
    }

    public TwoPassBlurFilter(Context context, String str) {
        super(context, str);
    }

    // As the render pipeline builds it: mode tells the blurs apart (0 Matte, 1 Motion, 2 Radial,
    // 3 Spin) and blurPass is the first pass it was given.
    public int mode;
    public BaseFilter blurPass;

    public TwoPassBlurFilter(Context context, int mode, String fragmentShader) {
        this(context, fragmentShader);
        this.mode = mode;
    }
}
