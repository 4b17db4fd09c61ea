package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * Base of the render items that are filters of their own (CutoutFilter): a plain copy filter that
 * is set up with initialize, ready once set up, and frees what it allocated while drawing with
 * release (it stays usable).
 */
public class BaseRenderItem extends BaseFilter {
    public BaseRenderItem(Context context) {
        super(context);
    }

    public boolean isReady() {
        return isInitialized();
    }

    public void release() {
    }
}
