package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.databinding.FragmentFaceAdjustBinding;

/**
 * Posted once the face adjust lists are laid out: brings the selected group tab and the selected
 * item into view. kind 0 is the face adjust panel, the only one that posts it.
 */
public final class ScrollToItemRunnable implements Runnable {
    public final FaceAdjustFragment fragment;
    public final int groupIndex;
    public final int itemIndex;
    public final int kind;

    public ScrollToItemRunnable(FaceAdjustFragment fragment, int groupIndex, int itemIndex, int kind) {
        this.fragment = fragment;
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
        this.kind = kind;
    }

    @Override
    public void run() {
        FragmentFaceAdjustBinding binding = fragment.binding;
        // The view may be gone by the time this runs.
        if (binding == null || !fragment.isViewReady()) {
            return;
        }
        if (fragment.tabLayoutManager != null) {
            fragment.tabLayoutManager.smoothScrollToPosition(binding.rvTabFaceAdjust, new RecyclerView.State(), groupIndex);
        }
        if (fragment.faceLayoutManager != null) {
            fragment.faceLayoutManager.smoothScrollToPosition(binding.rvFaceAdjust, new RecyclerView.State(), itemIndex);
        }
    }
}
