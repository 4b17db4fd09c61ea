package unnamed;

import android.view.View;

import com.bravonex.pridavio.data.itembean.camera.CameraRvGroup;
import com.bravonex.pridavio.data.itembean.camera.CameraTemplateRvItem;
import com.bravonex.pridavio.databinding.FragmentCameraFilterBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on a template of the child list (the templates of the selected group): the tapped row
 * becomes the selected one, the list centres it, and the camera gets the template (event 25, as
 * CameraTemplateScrollTask reports a selection). Taps are dropped while scrolling is disabled.
 */
public final class ChildItemClickListener implements OnItemClickListener {
    public final CameraFilterFragment fragment;

    public ChildItemClickListener(CameraFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CameraFilterFragment f = fragment;
        if (f.binding == null || f.cameraActivity == null || f.cameraActivity.isScrollDisabled) {
            return;
        }
        CameraRvGroup group = f.templateAdapter.getData().get(f.templateAdapter.selectedPosition2);
        if (group == null || group.mItems == null || position < 0 || position >= group.mItems.size()) {
            return;
        }
        selectChild(f, position);
        f.scrollState = f.scrollingState;
        f.binding.rvTemplateChild.smoothScrollToPosition(position);
        CameraTemplateRvItem item = group.mItems.get(position);
        f.cameraActivity.onFragmentEvent(25, item);
    }

    /** Moves the child selection to position, redrawing the old and the new row. */
    public static void selectChild(CameraFilterFragment f, int position) {
        int old = f.childAdapter.selectedPosition;
        if (old == position) {
            return;
        }
        f.childAdapter.selectedPosition = position;
        f.selectedChildIndex = position;
        if (old != -1) {
            f.childAdapter.notifyItemChanged(old);
        }
        f.childAdapter.notifyItemChanged(position);
    }
}
