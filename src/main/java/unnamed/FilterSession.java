package unnamed;

import android.content.Context;

import java.nio.FloatBuffer;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The filter the thumbnails are drawn through (MultiRoleHolder case 13's second): it draws its
 * active filter (the lookup filter of the item shown), or the plain image when there is none.
 */
public class FilterSession extends BaseFilter {
    public GpuFilter lookupFilter;
    public ArrayList filterList = new ArrayList();
    public BaseFilter activeFilter;

    public FilterSession(Context context) {
        super(context);
    }

    public void setFilter(BaseFilter filter) {
        activeFilter = filter;
        if (filter != null && !filterList.contains(filter)) {
            filterList.add(filter);
        }
    }

    /** Brings the active filter up to the current output size (building it first if needed). */
    public void refresh() {
        BaseFilter filter = activeFilter;
        if (filter != null) {
            if (!filter.isInitialized()) {
                filter.init();
            }
            filter.onOutputSizeChanged(outputWidth, outputHeight);
        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        for (Object filter : filterList) {
            ((BaseFilter) filter).onOutputSizeChanged(width, height);
        }
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        if (activeFilter != null) {
            activeFilter.onDraw(textureId, cubeBuffer, textureBuffer);
        } else {
            super.onDraw(textureId, cubeBuffer, textureBuffer);
        }
    }

    @Override
    public void onDestroy() {
        for (Object filter : filterList) {
            ((BaseFilter) filter).destroy();
        }
        filterList.clear();
        activeFilter = null;
        lookupFilter = null;
        super.onDestroy();
    }
}
