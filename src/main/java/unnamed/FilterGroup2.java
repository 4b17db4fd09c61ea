package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The manual body-edit passes of one step (FilterRenderer.compositeFilter): the head, slim,
 * muscles, magnify and chest filters that FilterRenderer.updateConfig sets up from config and adds
 * to the group in that order, or the plain default filter when none applies.
 */
public final class FilterGroup2 extends BaseGpuFilter {
    public CropParams config;
    public ShaderEffectFilter headFilter;
    public GPUImageRatioEdgeFilter slimFilter;
    public WarpFilter chestFilter;
    public GPUImageRatioEdgeFilter musclesFilter;
    public RefractionFilter magnifyFilter;
    public BaseFilter defaultFilter;

    public FilterGroup2(Context context) {
        super(context);
    }
}
