package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.camera.CameraRvGroup;
import com.bravonex.pridavio.databinding.FragmentCameraFilterBinding;

/**
 * Kind 1, the group list, below. Kind 0, the child list: when a scroll comes to rest, the row nearest the centre line is snapped
 * into the centre (CameraFilterFragment.centerItemAndScroll) and, if it is another row than the
 * selected one, it is selected and its template goes to the camera (event 25), as a tap does.
 */
public final class ChildScrollListener extends RecyclerView.OnScrollListener {
    public final CameraFilterFragment fragment;
    public final int kind;

    public ChildScrollListener(CameraFilterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        CameraFilterFragment f = fragment;
        if (newState != RecyclerView.SCROLL_STATE_IDLE || f.binding == null || f.cameraActivity == null) {
            return;
        }
        // A program scroll (a tap, CameraTemplateScrollTask) settling on the row it selected:
        // nothing more to pick.
        if (f.scrollState == f.scrollingState) {
            f.scrollState = RecyclerView.SCROLL_STATE_IDLE;
            return;
        }
        if (kind == 1) {
            // Kind 1, the group list: the group nearest the centre line is snapped into the centre
            // and, if it is another one, selected as a tap does (CameraTemplateClickListener).
            int groupPosition = CameraFilterFragment.centerItemAndScroll(f, f.templateLayoutManager,
                    f.binding.rvTemplate, f.selectedWidth);
            CameraTemplateClickListener.selectGroup(f, groupPosition);
            return;
        }
        int position = CameraFilterFragment.centerItemAndScroll(f, f.childLayoutManager,
                f.binding.rvTemplateChild, f.selectedWidth);
        if (position < 0 || position == f.childAdapter.selectedPosition) {
            return;
        }
        CameraRvGroup group = f.templateAdapter.getData().get(f.templateAdapter.selectedPosition2);
        if (group == null || group.mItems == null || position >= group.mItems.size()) {
            return;
        }
        ChildItemClickListener.selectChild(f, position);
        f.cameraActivity.onFragmentEvent(25, group.mItems.get(position));
    }
}
