package unnamed;

import android.content.Context;
import android.opengl.GLES20;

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
    public TextureInfo maskInfo;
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
    }

    @Override
    public void onInit() {
        super.onInit();
        this.progressLocation = GLES20.glGetUniformLocation(this.programId, "progress");
    }

    public void setProgress(float progress) {
        this.progress = progress;
        if (this.progressLocation != -1) {
            setFloat(progress, this.progressLocation);
        }
    }

    /** Legacy path: the effect shows the given frame. */
    public void updateFrame(EffectProperty property, int frameIndex) {
        this.property = property;
        setProgress(frameIndex);
    }

    public void setTimestamp(long timestampMs) {
        this.timestampMs = timestampMs;
    }

    /** Timed path: keeps the property and mask, and shows the frame of the last timestamp. */
    public void updateProperty(EffectProperty property, TextureInfo maskInfo) {
        this.property = property;
        this.maskInfo = maskInfo;
        setProgress(this.timestampMs / 1000.0f * FRAMES_PER_SECOND);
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
}
