package unnamed;

import android.content.Context;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The filters of the AI beauty screen's face pretreatment (AiBeautyPresenter.filterGroup), sized to
 * the face's image rect: skin, wide and narrow blur, brightness, sharpen, contrast, saturation,
 * warmth, tint, the three-input blend, teeth, and the plain output pass.
 */
public final class AiBeautyPretreatmentHelper {
    public final Context context;
    public int width;
    public int height;
    public BaseFilter skinFilter;
    public BaseFilter wideBlurFilter;
    public BaseFilter narrowBlurFilter;
    public BaseFilter brightFilter;
    public BaseFilter sharpenFilter;
    public BaseFilter contrastFilter;
    public BaseFilter saturationFilter;
    public BaseFilter warmthFilter;
    public BaseFilter tintFilter;
    public BaseFilter blendFilter;
    public BaseFilter teethFilter;
    public BaseFilter outputFilter;

    public AiBeautyPretreatmentHelper(Context context) {
        this.context = context;
    }

    /** Destroys every filter made so far (on the render thread, where they were made). */
    public void release() {
        BaseFilter[] filters = {skinFilter, wideBlurFilter, narrowBlurFilter, brightFilter, sharpenFilter,
                contrastFilter, saturationFilter, warmthFilter, tintFilter, blendFilter, teethFilter, outputFilter};
        for (BaseFilter filter : filters) {
            if (filter != null) {
                filter.destroy();
            }
        }
        skinFilter = wideBlurFilter = narrowBlurFilter = brightFilter = sharpenFilter = null;
        contrastFilter = saturationFilter = warmthFilter = tintFilter = blendFilter = teethFilter = outputFilter = null;
    }
}
