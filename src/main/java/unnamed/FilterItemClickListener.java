/*
 * Handles a tap on a filter tab: selects it, scrolls the tab strip to it and jumps the filter list
 * to the group's first item, clearing the tab's red-point badge if one shows.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bravonex.pridavio.data.itembean.filter.FilterCollage;
import com.bravonex.pridavio.databinding.FragmentFilterBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FilterItemClickListener implements OnItemClickListener {
    public final FilterFragment fragment;

    public FilterItemClickListener(FilterFragment filterFragment) {
        this.fragment = filterFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        FilterFragment filterFragment = this.fragment;
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so taps while the filter list is still scrolling
        // are ignored.
        if (filterFragment.binding.rvFilter.getScrollState() == 0) {
            filterFragment.tabAdapter.setSelectedPosition(i);
            FilterCollage filterCollage = (FilterCollage) filterFragment.tabAdapter.getItem(i);
            filterFragment.tabLayoutManager.smoothScrollToPosition(filterFragment.binding.rvFilterTab, new RecyclerView.State(), i);
            // Jumps without animation to the group's first filter, placed 30 px below the top
            // edge.
            filterFragment.filterLayoutManager.scrollToPositionWithOffset(filterCollage.mFirstItemPosition, 30);
            RedPointManager analytics = RedPointManager.instance;
            String str = filterCollage.mNameId;
            int i2 = filterCollage.mRedpointVersion;
            if (analytics.isShowRedPoint(str, i2, "filter")) {
                analytics.removeRedPoint(filterCollage.mNameId, filterCollage.mRedpointVersion, "filter");
                // Only the tapped tab is redrawn, to hide its badge.
                filterFragment.tabAdapter.notifyItemChanged(i);
            }
        }
    }
}
