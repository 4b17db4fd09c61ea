package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The gallery grid's press helpers of ItemLongPressListener: which rows are the adapter's own
 * header, footer, load-more or empty rows, and where a pressed view's ripple starts.
 */
public final class PressStateHolder {
    private PressStateHolder() {
    }

    public static boolean isHeaderOrFooterPosition(PressState pressState, int position) {
        if (pressState.fragment.imageAdapter == null) {
            return false;
        }
        int type = pressState.fragment.imageAdapter.getItemViewType(position);
        return type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW
                || type == BaseQuickAdapter.LOAD_MORE_VIEW || type == BaseQuickAdapter.EMPTY_VIEW;
    }

    public static void setPressViewHotSpot(PressState pressState, MotionEvent event, View view) {
        if (view != null && view.getBackground() != null) {
            view.getBackground().setHotspot(event.getX() - view.getX(), event.getY() - view.getY());
        }
    }
}
