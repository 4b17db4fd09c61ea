package unnamed;

import android.view.View;

import com.bravonex.pridavio.data.itembean.camera.CameraRvGroup;
import com.bravonex.pridavio.data.itembean.camera.CameraTemplateRvItem;
import com.bravonex.pridavio.databinding.FragmentCameraFilterBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on a group of the camera's template list: the group becomes the selected one and the list
 * centres it; its templates fill the child list (shown for a template group of more than one, as
 * CameraActivity shows it), and its first template (an empty item for none) goes to the camera
 * (event 25, as a child tap does). Taps are dropped while scrolling is disabled.
 */
public final class CameraTemplateClickListener implements OnItemClickListener {
    public final CameraFilterFragment fragment;

    public CameraTemplateClickListener(CameraFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CameraFilterFragment f = fragment;
        if (f.binding == null || f.cameraActivity == null || f.cameraActivity.isScrollDisabled) {
            return;
        }
        if (selectGroup(f, position)) {
            f.scrollState = f.scrollingState;
            f.binding.rvTemplate.smoothScrollToPosition(position);
        }
    }

    /**
     * Makes position the selected group (old and new rows redrawn), shows its templates and sends
     * the first one to the camera. False when it already was selected or is out of range.
     */
    public static boolean selectGroup(CameraFilterFragment f, int position) {
        if (position < 0 || position >= f.templateAdapter.getData().size() || position == f.templateAdapter.selectedPosition2) {
            return false;
        }
        int old = f.templateAdapter.selectedPosition2;
        f.templateAdapter.selectedPosition2 = position;
        f.templateAdapter.notifyItemChanged(old);
        f.templateAdapter.notifyItemChanged(position);
        CameraRvGroup group = f.templateAdapter.getData().get(position);
        boolean hasTemplates = group != null && group.mItems != null && !group.mItems.isEmpty();
        f.childAdapter.setNewData(hasTemplates ? (java.util.List) group.mItems : new java.util.ArrayList());
        f.childAdapter.selectedPosition = -1;
        ViewUtils.setVisible(f.binding.rvTemplateChild,
                hasTemplates && group.getItemType() == 0 && group.mItems.size() > 1);
        if (hasTemplates) {
            ChildItemClickListener.selectChild(f, 0);
        }
        // A group without templates (none) sends an empty item, as CameraTemplateScrollTask does.
        f.cameraActivity.onFragmentEvent(25, hasTemplates ? group.mItems.get(0) : new CameraTemplateRvItem());
        return true;
    }
}
