package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Base of the filter chains of the sticker cutout (CutoutRenderFilter): a BaseFilterGroup under
 * its users' names: filterList is the list filters are added to, pendingFilters the draw order
 * applyFilters builds from it, initialize sets the chain up, release frees what drawing allocated
 * (the chain stays usable). width x height is the output size.
 */
public class BaseGpuFilter extends BaseFilterGroup {
    public final ArrayList filterList = this.filters;
    public final ArrayList pendingFilters = this.mergedFilters;
    public int width;
    public int height;

    public BaseGpuFilter(Context context) {
        super(context);
    }

    public void applyFilters() {
        updateMergedFilters();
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
