package unnamed;

import android.content.Context;

/**
 * Base of the render items that are filter groups of their own (CutoutFilter): its passes are
 * added to filters and drawn in the order updateMergedFilters builds (BaseGpuFilter), at width x
 * height; ready once set up, and release frees what it allocated while drawing (it stays usable).
 */
public class BaseRenderItem extends BaseGpuFilter {
    public BaseRenderItem(Context context) {
        super(context);
    }

    public boolean isReady() {
        return isInitialized();
    }
}
