/*
 * Draws one of two effects, chosen by which constructor ran. Mode 0 loads a pattern image from the
 * current frame's path, binds it, and uploads an inverted placement matrix. Mode 1 blurs the input
 * and, for effect type 2, first masks it; it then runs a bokeh filter chosen by setBokehType and
 * blends the result with an overlay filter before the parent draws. The four Object fields change
 * type with the mode, so every cast must match the mode. In mode 1, setBokehType must build the
 * filters before renderFrame uses them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.renderscript.Matrix4f;
import android.text.TextUtils;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

import java.nio.FloatBuffer;

import com.bramerel.baseutils.utils.ImageUtils;
import jp.co.cyberagent.android.gpuimage.compat.GPUImageNativeLibrary;

public final class BokehEffectFilter extends BaseEffectFilter {

    /**
     * In mode 0, this holds the last pattern path loaded (a String). In mode 1, it holds the
     * blurred copy of the input (a GlFramebuffer), which is kept across frames.
     */
    public Object cachedInput;
    /**
     * In mode 0, this is the pattern texture (a TextureInfo). In mode 1, it is the bokeh filter
     * built by setBokehType (a BaseFilter).
     */
    public Object filter;
    /**
     * In mode 0, this is the float[] placement matrix for the pattern. In mode 1, it is the
     * DualInputShaderFilter that combines the input with maskTexture.
     */
    public Object blurFilter;
    /**
     * In mode 0, this is the float[] passed to applyRotation along with the matrix. In mode 1, it
     * is the OverlayFilter that blends the bokeh output.
     */
    public Object overlayFilter;
    // 0: pattern edging filter, 1: bokeh filter chain
    public final int mode;

    /**
     * The three-argument constructor selects mode 0, the pattern path.
     */
    public BokehEffectFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
        this.mode = 0;
    }

    /**
     * The two-argument constructor selects mode 1, the bokeh chain.
     */
    public BokehEffectFilter(Context context, String fragmentShader) {
        super(context, fragmentShader);
        this.mode = 1;
    }

    @Override
    public void updateTransform(GpuFrame gpuFrame, int i) {
        switch (this.mode) {
            case 0:
                super.updateTransform(gpuFrame, i);
                GpuFrame frame = this.currentFrame;
                TextureInfo frameInfo = (TextureInfo) this.filter;
                // With no pattern path, nothing is bound and the pattern matrix uniform is left as
                // it was.
                if (!TextUtils.isEmpty(frame.patternPath)) {
                    boolean loaded = frameInfo.isValid();
                    String cachedPath = (String) this.cachedInput;
                    String patternPath = frame.patternPath;
                    int orientation = frame.patternOrientation;
                    // The pattern is reloaded only when the texture is not valid or the path
                    // differs from the cached one, so an unchanged pattern is uploaded once.
                    if (!loaded || !TextUtils.equals(cachedPath, patternPath)) {
                        // The longer view side is the size limit for loading; for example, a
                        // 1080x1920 view gives 1920.
                        int max = Math.max(this.width, this.height);
                        Context context = this.context;
                        Bitmap loadBitmap = ImageLoadUtils.loadBitmap(context, patternPath, false, true, orientation, max);
                        // A bad bitmap only logs an error and keeps the old texture. Because the
                        // path is still cached below, a failed new path is not retried while the
                        // old texture stays valid.
                        if (!ImageUtils.isBitmapValid(loadBitmap)) {
                            Logger2.error("EdgingFilter", "pattern bitmap  size error");
                        } else {
                            frameInfo.uploadBitmap(loadBitmap, true);
                        }
                    }
                    this.cachedInput = frame.patternPath;
                    // The placement is computed and uploaded only once the texture is ready.
                    if (ModelUtils.isReady(frameInfo)) {
                        bindTexture(frameInfo.texId, false);
                        // Ratios are width over height; for example, a 1000x500 pattern gives 2.0.
                        float textureRatio = (((float) frameInfo.width) * 1.0f) / ((float) frameInfo.height);
                        float viewRatio = (((float) this.width) * 1.0f) / ((float) this.height);
                        float[] matrix = (float[]) this.blurFilter;
                        // Scale, rotation, aspect fit and translation are applied to the same
                        // matrix in this order, so reordering them changes where the pattern
                        // lands.
                        AspectRatioMatrix.applyScale(viewRatio, textureRatio, matrix, false, this.currentFrame.patternScale);
                        GpuFrame rotationSource = this.currentFrame;
                        AspectRatioMatrix.applyRotation(rotationSource.patternRotation, -rotationSource.patternRotation, matrix, (float[]) this.overlayFilter);
                        MatrixUtils.fitAspect(viewRatio, textureRatio, matrix, false);
                        GpuFrame offsetSource = this.currentFrame;
                        MatrixUtils.translate(offsetSource.patternTranslateX, offsetSource.patternTranslateY, matrix);
                        // The uniform receives the inverse of the combined placement, not the
                        // placement itself.
                        Matrix4f matrix4f = new Matrix4f(matrix);
                        matrix4f.inverse();
                        setUniformMatrix4f(this.patternMatrixLocation, matrix4f.getArray());
                        return;
                    }
                    return;
                }
                return;
            default:
                super.updateTransform(gpuFrame, i);
                return;
        }
    }

    /**
     * The editor's (timed) path: mode 0 loads and places its pattern as the legacy path does
     * (updateTransform), at the frame of the item's time.
     */
    @Override
    public void onDraw(GpuFrame frame, TextureInfo maskTexture) {
        if (this.mode != 0) {
            super.onDraw(frame, maskTexture);
            return;
        }
        // The timestamp is converted to a frame index; for example, 2500 ms gives 2.5 *
        // FRAMES_PER_SECOND, truncated to an int.
        updateTransform(frame, (int) (this.timestampMs / 1000.0f * FRAMES_PER_SECOND));
    }

    @Override
    public boolean isReady() {
        // Mode 1 always reports ready; every other mode defers to the parent.
        switch (this.mode) {
            default:
                return super.isReady();
            case 1:
                return true;
        }
    }

    @Override
    public final void releaseResources() {
        // Mode 0 frees only the pattern texture. Other modes also tear down the filter chain and
        // the cached blur through destroyFilters.
        switch (this.mode) {
            default:
                super.releaseResources();
                destroyFilters();
                return;
            case 0:
                super.releaseResources();
                ModelUtils.recycleIfReady((TextureInfo) this.filter);
                return;
        }
    }

    @Override
    public void renderFrame(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureCoordBuffer) {
        switch (this.mode) {
            default:
                super.renderFrame(textureId, vertexBuffer, textureCoordBuffer);
                return;
            case 1:
                // The blur is drawn only when the cached framebuffer is not active, so later
                // frames reuse the same blurred input while it stays active.
                if (!ModelUtils.isActive((GlFramebuffer) this.cachedInput)) {
                    Context context = this.context;
                    GaussianBlurHelper blurHelper = GaussianBlurHelper.getInstance(context);
                    blurHelper.updateSize(this.width, this.height, 720);
                    this.cachedInput = blurHelper.drawToTexture(textureId);
                }
                int inputTexture = ((GlFramebuffer) this.cachedInput).textureIds[0];
                GlFramebuffer maskedFrame = null;
                // The masking pass runs only for effectType 2 with a ready mask. It renders the
                // original texture at the blurred input's size, and its output replaces the
                // blurred texture as the bokeh input.
                if (this.currentFrame.effectType == 2 && ModelUtils.isReady(this.maskTexture)) {
                    DualInputShaderFilter dualInputShaderFilter = (DualInputShaderFilter) this.blurFilter;
                    GlFramebuffer inputHandle = (GlFramebuffer) this.cachedInput;
                    dualInputShaderFilter.onOutputSizeChanged(inputHandle.width, inputHandle.height);
                    ((DualInputShaderFilter) this.blurFilter).setTexture(this.maskTexture.texId, false);
                    Context context = this.context;
                    GlFramebuffer renderedMask = TypedHolder2.getInstance(context).renderFrame((DualInputShaderFilter) this.blurFilter, textureId, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
                    inputTexture = renderedMask.textureIds[0];
                    maskedFrame = renderedMask;
                }
                BaseFilter baseFilter = (BaseFilter) this.filter;
                GlFramebuffer sizeSource = (GlFramebuffer) this.cachedInput;
                baseFilter.onOutputSizeChanged(sizeSource.width, sizeSource.height);
                ((BaseEffectFilter) this.filter).setIntensity(this.currentFrame.intensity);
                TypedHolder2 filterRunner = TypedHolder2.getInstance(this.context);
                BaseFilter bokehFilter = (BaseFilter) this.filter;
                GlFramebuffer bokehFrame = filterRunner.renderFrame(bokehFilter, inputTexture, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
                // Once the bokeh pass has read the masked frame, it is handed to cancelIfNotNull.
                // It is null when no mask pass ran.
                ModelUtils.cancelIfNotNull(maskedFrame);
                ((OverlayFilter) this.overlayFilter).setSize(((GlFramebuffer) this.cachedInput).width, ((GlFramebuffer) this.cachedInput).height);
                ((OverlayFilter) this.overlayFilter).setPercent(this.currentFrame.intensity / 50.0f);
                FrameBufferCache filterFactory = FrameBufferCache.getInstance(this.context);
                GlFramebuffer outputSize = (GlFramebuffer) this.cachedInput;
                GlFramebuffer outputFrame = filterFactory.obtainFrameBuffer(outputSize.width, outputSize.height);
                // The overlay draws into a fresh framebuffer the size of the blurred input. That
                // framebuffer's texture is then bound as this filter's input for the parent's
                // draw.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, outputFrame.framebufferIds[0]);
                ((OverlayFilter) this.overlayFilter).outputFramebuffer = outputFrame.framebufferIds[0];
                OverlayFilter overlay = (OverlayFilter) this.overlayFilter;
                int bokehTexture = bokehFrame.textureIds[0];
                FloatBuffer vertices = GlBuffers.vertexBuffer;
                overlay.renderFrame(bokehTexture, vertices, GlBuffers.textureBuffer);
                bokehFrame.release();
                bindTexture(outputFrame.textureIds[0], false);
                // Before the parent draws to the view, the default framebuffer and a viewport of
                // the view's size are set back.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.defaultFramebuffer);
                GLES20.glViewport(0, 0, this.width, this.height);
                super.renderFrame(textureId, vertexBuffer, textureCoordBuffer);
                // Both intermediate framebuffers are released here; only the blurred cache in
                // cachedInput outlives the call.
                outputFrame.release();
                return;
        }
    }

    @Override
    public final void destroyFilters() {
        // Mode 0 frees only the pattern texture. Other modes dispose the bokeh and mask filters,
        // release the overlay, and drop the cached blurred framebuffer.
        switch (this.mode) {
            default:
                ModelUtils.disposeIfNotNull((BaseFilter) this.filter);
                ModelUtils.disposeIfNotNull((DualInputShaderFilter) this.blurFilter);
                if (this.overlayFilter != null) ((OverlayFilter) this.overlayFilter).release();
                ModelUtils.cancelIfNotNull((GlFramebuffer) this.cachedInput);
                return;
            case 0:
                ModelUtils.recycleIfReady((TextureInfo) this.filter);
                return;
        }
    }

    @Override
    public void setBokehType(String bokehType) {
        switch (this.mode) {
            default:
                super.setBokehType(bokehType);
                return;
            case 1:
                // Filters are rebuilt only when the type name changes, so repeated calls with the
                // same name keep the existing ones.
                if (!TextUtils.equals(this.bokehType2, bokehType)) {
                    ModelUtils.disposeIfNotNull((BaseFilter) this.filter);
                    this.bokehType2 = bokehType;
                    // Each known name picks a filter class and shader source. Any other name,
                    // including null, falls back to BokehFilterDefault.
                    if (TextUtils.equals(bokehType, "Bokeh01")) {
                        Context context = this.context;
                        this.filter = new BokehShaderFilter(context, GPUImageNativeLibrary.a(context, 97));
                    } else if (TextUtils.equals(bokehType, "Bokeh02")) {
                        Context context = this.context;
                        this.filter = new BokehFilter02(context, GPUImageNativeLibrary.a(context, 110));
                    } else if (TextUtils.equals(bokehType, "Bokeh03")) {
                        Context context = this.context;
                        // The inline vertex shader multiplies each position by uMVPMatrix and
                        // passes the texture coordinate through unchanged.
                        this.filter = new BokehShaderFilter(context, "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", GPUImageNativeLibrary.a(context, 107));
                    } else if (TextUtils.equals(bokehType, "Bokeh04")) {
                        this.filter = new BokehFilterDefault(this.context);
                    } else if (TextUtils.equals(bokehType, "Bokeh06")) {
                        Context context = this.context;
                        this.filter = new PatternOverlayFilter(context, "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", GPUImageNativeLibrary.a(context, 90), 1);
                    } else if (TextUtils.equals(bokehType, "Bokeh07")) {
                        Context context = this.context;
                        this.filter = new PatternOverlayFilter(context, "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", GPUImageNativeLibrary.a(context, 93), 2);
                    } else {
                        this.filter = new BokehFilterDefault(this.context);
                    }
                    BaseFilter bokehFilter = (BaseFilter) this.filter;
                    // Each new bokeh filter is initialised at once. The mask and overlay filters
                    // are also disposed and rebuilt on every type change, so all three stay in
                    // step.
                    bokehFilter.init();
                    ModelUtils.disposeIfNotNull((DualInputShaderFilter) this.blurFilter);
                    if (this.overlayFilter != null) ((OverlayFilter) this.overlayFilter).release();
                    DualInputShaderFilter dualInputShaderFilter = new DualInputShaderFilter(this.context);
                    this.blurFilter = dualInputShaderFilter;
                    dualInputShaderFilter.init();
                    OverlayFilter overlay = new OverlayFilter(this.context);
                    this.overlayFilter = overlay;
                    overlay.init();
                    return;
                }
                return;
        }
    }

    /** The bokeh look now built (mode 1). */
    public String bokehType2;
    /** The pattern matrix uniform (mode 0). */
    public int patternMatrixLocation = -1;
}
