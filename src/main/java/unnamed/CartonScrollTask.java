/*
 * Runnable that runs one of two scroll actions on a CartonFragmentBase, chosen by mode. Mode 0
 * smooth-scrolls the carton list to the adapter's selected position. Any other value replays a
 * scroll that was queued in the fragment's pending fields.
 */
package unnamed;

import com.bravonex.pridavio.data.itembean.tools.CartonItem;
import com.bravonex.pridavio.databinding.FragmentToolsCartonBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class CartonScrollTask implements Runnable {
    public final int mode;

    public final CartonFragmentBase fragment;

    public CartonScrollTask(CartonFragmentBase fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    CartonFragmentBase fragment2 = this.fragment;
                    // The layout manager's smoothScrollToPosition takes the RecyclerView, a State
                    // and a target index, so a fresh empty State is built for the call.
                    fragment2.cartonLayoutManager.smoothScrollToPosition(fragment2.binding.recyclerCarton, new RecyclerView.State(), fragment2.cartonAdapter.getSelectedPosition());
                    break;
                }
            default:
                {
                    CartonFragmentBase fragment = this.fragment;

                    CartonItem pendingScrollItem = fragment.pendingScrollItem;
                    if (pendingScrollItem != null) {
                        int position = fragment.pendingScrollPosition;
                        // The pending fields are cleared before scrolling, so running the task
                        // again does not replay the same request; -1 marks that no position is
                        // pending.
                        fragment.pendingScrollItem = null;
                        fragment.pendingScrollPosition = -1;
                        fragment.scrollToItem(pendingScrollItem, position);
                    }
                    break;
                }
        }
    }
}
