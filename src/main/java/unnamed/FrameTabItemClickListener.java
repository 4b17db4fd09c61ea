package unnamed;

import android.view.View;

import com.bravonex.pridavio.data.itembean.frame.FrameRvItem;
import com.bravonex.pridavio.databinding.FragmentFrameBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * The frame panel's pack tabs: a tap selects the pack and brings its first frame to the start of
 * the frame list (TabSyncScrollListener keeps the tab in step while the list scrolls).
 */
public final class FrameTabItemClickListener implements OnItemClickListener {
    public final FrameFragment owner;

    public FrameTabItemClickListener(FrameFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FrameFragment fragment = owner;
        if (fragment.frameTabAdapter.getSelectedPosition() == position) {
            return;
        }
        fragment.frameTabAdapter.setSelectedPosition(position);
        ViewUtils.scrollToCenter(fragment.tabLayoutManager, position, fragment.binding.rvFrameTab);
        List<FrameRvItem> items = fragment.frameAdapter.getData();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).mTabPosition == position) {
                fragment.frameLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
