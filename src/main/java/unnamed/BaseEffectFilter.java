package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * Base of the photo effects (overlay, weather, blur, punk, blend, bling, clone, split): one
 * fragment shader driven by the uniform "progress", the animation position in frames. Legacy
 * mode drives it by frame index (updateFrame); otherwise by the item time (setTimestamp, 30
 * frames a second) when the effect property is applied (updateProperty).
 */
public class BaseEffectFilter extends BaseFilter {
    public static final float FRAMES_PER_SECOND = 30.0f;

    public String effectName;
    public boolean legacyMode;
    public long timestampMs;
    public EffectProperty property;
    public int progressLocation = -1;
    public float progress;

    public BaseEffectFilter(Context context, String fragmentShader) {
        super(context, fragmentShader);
    }

    public BaseEffectFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }

    public final void setEffectName(String effectName) {
        this.effectName = effectName;
        // The bokeh effects pick their look by name.
        setBokehType(effectName);
    }

    @Override
    public void onInit() {
        super.onInit();
        this.progressLocation = GLES20.glGetUniformLocation(this.programId, "progress");
        initUniforms();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        if (this.progressLocation != -1) {
            setFloat(progress, this.progressLocation);
        }
    }

    /** Legacy path: the effect shows the given frame. */
    public void updateFrame(EffectProperty property, int frameIndex) {
        loadImages(property);
        this.property = property;
        this.currentFrame = property;
        if (property != null) {
            this.colorType = property;
        }
        prepareDraw(property, frameIndex);
    }

    public void setTimestamp(long timestampMs) {
        this.timestampMs = timestampMs;
    }

    /** Timed path: keeps the property and mask, and shows the frame of the last timestamp. */
    public void updateProperty(EffectProperty property, TextureInfo maskInfo) {
        loadImages(property);
        this.property = property;
        this.maskTexture = maskInfo;
        this.currentFrame = property;
        if (property != null) {
            this.colorType = property;
        }
        drawFrame(property, maskInfo);
    }

    /** Loads the effect's pictures into its textures, each once per path; effects with no pictures load none. */
    public void loadImages(EffectProperty property) {
    }

    /** Binds a ready texture to unit for the sampler uniform, as the effects with images do. */
    public final void bindTexture(TextureInfo texture, String uniform, int unit) {
        if (texture == null || !texture.isValid()) {
            return;
        }
        int location = GLES20.glGetUniformLocation(this.programId, uniform);
        if (location == -1) {
            return;
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.texId);
        GLES20.glUniform1i(location, unit);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }

    // The effect base's hooks its effects override (TwoPassBlurFilter, BlurRenderFilter,
    // RainbowFilter, BokehEffectFilter, PatternOverlayFilter, FisheyeFilter).

    /** The mask the effect is limited to, when it uses one. */
    public TextureInfo maskTexture;
    /** The framebuffer a multi-pass effect binds again for its last pass (0: the screen). */
    public int defaultFramebuffer;
    /** The second input (inputImageTexture2 on unit 3); -1: none. */
    public int inputTextureId = -1;
    public boolean ownsInputTexture;
    /** The effect's intensity, 0..100. */
    public int intensity = 50;
    public float percent;

    /** Draws the effect: effects that prepare work per frame override it and call super. */
    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // The framebuffer the caller bound for this draw: multi-pass effects bind it again for
        // their last pass.
        int[] bound = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, bound, 0);
        this.defaultFramebuffer = bound[0];
        this.framebuffer = bound[0];
        process(textureId, cubeBuffer, textureBuffer);
    }

    public void process(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        renderFrame(textureId, cubeBuffer, textureBuffer);
    }

    /** Draws the quad with the effect's program (multi-pass effects override it). */
    public void renderFrame(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        renderEffect(textureId, cubeBuffer, textureBuffer);
    }

    /** renderFrame under GlowEffectFilter's name: its passes, then super.renderEffect draws the quad. */
    public void renderEffect(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        super.onDraw(textureId, cubeBuffer, textureBuffer);
    }

    /** As defaultFramebuffer (GlowEffectFilter's name); both are set when a draw starts. */
    public int framebuffer;

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        if (this.inputTextureId != -1) {
            int location = GLES20.glGetUniformLocation(this.programId, "inputImageTexture2");
            if (location != -1) {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.inputTextureId);
                GLES20.glUniform1i(location, 3);
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            }
        }
        bindExtraTextures();
        onPreDraw();
    }

    /** Binds the effect's further images (units 4 and up) with the program in use; none here. */
    public void bindExtraTextures() {
    }

    /** Looks up the effect's own uniforms once the program is built (called at the end of onInit). */
    public void initUniforms() {
    }

    /** Called right before the quad is drawn, with the program in use. */
    public void onPreDraw() {
    }

    /** Sets the second input; owns: deleted when replaced or destroyed. */
    public void setInputTexture(int textureId, boolean owns) {
        if (this.ownsInputTexture && this.inputTextureId != -1 && this.inputTextureId != textureId) {
            DensityUtils.deleteTexture(this.inputTextureId);
        }
        this.inputTextureId = textureId;
        this.ownsInputTexture = owns;
    }

    public final void bindTexture(int textureId, boolean owns) {
        setInputTexture(textureId, owns);
    }

    /** Intensity 0..100; the shader's "intensity" gets it as 0..1. */
    public void setIntensity(int intensity) {
        this.intensity = intensity;
        setIntensity(intensity / 100.0f);
    }

    public void setIntensity(float value) {
        setUniform("intensity", value);
    }

    public void setStrength(float strength) {
        setUniform("strength", strength);
    }

    public void setTime(float time) {
        setUniform("time", time);
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    /** Sets a float uniform by name, when the shader has it. */
    public final void setUniform(String name, float value) {
        if (!isInitialized()) {
            return;
        }
        int location = GLES20.glGetUniformLocation(this.programId, name);
        if (location != -1) {
            setFloat(value, location);
        }
    }

    /** Whether the effect draws into a framebuffer of its own first. */
    public boolean requiresFramebuffer() {
        return usesFrameBuffer();
    }

    /** requiresFramebuffer under GlowEffectFilter's name. */
    public boolean usesFrameBuffer() {
        return false;
    }

    public boolean isReady() {
        return isInitialized();
    }

    /** Frees what the effect loaded for drawing (textures); it loads them again when drawn. */
    public void recycle() {
    }

    /** Frees what the effect allocated while drawing; the effect stays usable. */
    public void release() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.ownsInputTexture && this.inputTextureId != -1) {
            DensityUtils.deleteTexture(this.inputTextureId);
        }
        this.inputTextureId = -1;
    }

    // The frame hooks: effects override the one their code names and call super, which ends in
    // the base behaviour (the frame's intensity, and the progress of the frame).

    /** The frame parameters the effect draws with now. */
    public GpuFrame currentFrame;
    /** Whether the effect draws without its helper pass. */
    public boolean bypass;

    /** Legacy path: prepares frame frameIndex (prepareDraw -> onPrepare -> updateTransform). */
    public void prepareDraw(GpuFrame frame, int frameIndex) {
        onPrepare(frame, frameIndex);
    }

    public void onPrepare(GpuFrame frame, int frameIndex) {
        updateTransform(frame, frameIndex);
    }

    public void updateTransform(GpuFrame frame, int frameIndex) {
        if (frame != null) {
            setIntensity(frame.intensity);
        }
        setProgress(frameIndex);
    }

    /** Timed path: draws with the frame at the last timestamp (drawFrame -> onDraw). */
    public void drawFrame(GpuFrame frame, TextureInfo maskTexture) {
        if (frame != null) {
            frame.time = this.timestampMs / 1000.0f;
        }
        onDraw(frame, maskTexture);
    }

    public void onDraw(GpuFrame frame, TextureInfo maskTexture) {
        if (frame != null) {
            setIntensity(frame.intensity);
        }
        setProgress(this.timestampMs / 1000.0f * FRAMES_PER_SECOND);
    }

    /** Frees a texture the effect keeps between frames. */
    public void releaseTexture() {
    }

    /** The effect's parameters as its shaders read them (level, intensity, angle, variant). */
    public GpuFrame colorType = new GpuFrame();
    /** The size the effect draws at (its output size). */
    public int width;
    public int height;

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        this.width = width;
        this.height = height;
        this.surfaceWidth = width;
        this.surfaceHeight = height;
    }

    /** A new level for the effect (0..100). */
    public void onSizeChanged(int level) {
        this.colorType.level = level;
    }

    /** The output size under the multi-matrix effects' names. */
    public int surfaceWidth;
    public int surfaceHeight;

    /** Sets a 4x4 matrix uniform by location. */
    public final void setUniform(int location, float[] matrix) {
        setUniformMatrix4f(location, matrix);
    }

    /** Sets a layer's alpha uniform (value first, as setFloat). */
    public final void setOpacity(float opacity, int location) {
        setFloat(opacity, location);
    }

    /** The look of a bokeh effect, by name (Bokeh01..Bokeh07); the others ignore it. */
    public void setBokehType(String bokehType) {
    }

    /** Frees what the effect loaded for drawing (recycle), under its other name. */
    public void releaseResources() {
        recycle();
    }

    /** Frees the helper filters an effect built for drawing. */
    public void destroyFilters() {
        destroyResources();
    }

    /** destroyFilters under GlowEffectFilter's name. */
    public void destroyResources() {
    }

    /** The effect's level (0..100), as onSizeChanged. */
    public void setLevel(int level) {
        onSizeChanged(level);
    }
}
