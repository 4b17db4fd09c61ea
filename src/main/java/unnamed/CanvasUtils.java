package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.DoodlePaintBean;

import java.util.List;

/**
 * Readies the doodle items read from the packs file (DoodleTask): the fields the file does not
 * hold are derived from those it does.
 */
public final class CanvasUtils {
    private CanvasUtils() {
    }

    /**
     * For each item: its default colour from the colour string, its source paths (the
     * comma-separated mSourcePath, resolved for downloaded items) as a list, and its load state.
     */
    public static void prepareList(Context context, List list) {
        for (Object element : list) {
            DoodlePaintBean bean = (DoodlePaintBean) element;
            if (!TextUtils.isEmpty(bean.mDefaultColorStr)) {
                try {
                    bean.mDefaultColor = Color.parseColor(bean.mDefaultColorStr);
                } catch (IllegalArgumentException e) {
                    Logger2.error(e, "CanvasUtils");
                }
            }
            if (!TextUtils.isEmpty(bean.mSourcePath)) {
                bean.mSourcePathList = bean.getSourcePath(context, bean.mSourcePath).split(",");
            }
            bean.mLoadState = bean.initLoadState(context, bean.mSourcePath);
        }
    }
}
