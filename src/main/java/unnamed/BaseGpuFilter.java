package unnamed;

import android.content.Context;

/**
 * Base of the filter chains of the sticker cutout (CutoutRenderFilter): a BaseFilterGroup (filters
 * added to filters, drawn in the order updateMergedFilters builds in mergedFilters; init sets the
 * chain up) whose release frees what drawing allocated (the chain stays usable). width x height is
 * the output size.
 */
public class BaseGpuFilter extends BaseFilterGroup {
    public int width;
    public int height;

    public BaseGpuFilter(Context context) {
        super(context);
    }

    public void release() {
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        this.width = width;
        this.height = height;
    }
}
