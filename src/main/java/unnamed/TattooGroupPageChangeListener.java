/*
 * Keeps the fragment's tab strip in step with its ViewPager2. On each page selection it marks the
 * tab at that index as selected and scrolls to it through a CenterLayoutManager when one is set.
 * It also clears that group's tattoo red point and refreshes just that tab. A null mTabAdapter at
 * any check ends in ObjectsUtil.throwUninitialized.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravonex.pridavio.data.itembean.base.BaseGroupElement;
import com.bravonex.pridavio.data.itembean.tattoo.TattooGroup;
import com.bravonex.pridavio.databinding.FragmentTattooGroupBinding;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

public final class TattooGroupPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final TattooGroupFragment fragment;

    public TattooGroupPageChangeListener(TattooGroupFragment tattooGroupFragment) {
        this.fragment = tattooGroupFragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageSelected(int i) {
        super.onPageSelected(i);
        XBaseAdapter tabAdapter = this.fragment.mTabAdapter;
        if (tabAdapter != null) {
            tabAdapter.setSelectedPosition(i);
            RecyclerView.LayoutManager layoutManager = this.fragment.binding.rvTab.getLayoutManager();
            // Any other layout manager skips the scroll, but the rest still runs.
            CenterLayoutManager centerLayoutManager = layoutManager instanceof CenterLayoutManager ? (CenterLayoutManager) layoutManager : null;
            if (centerLayoutManager != null) {
                centerLayoutManager.smoothScrollToPosition(this.fragment.binding.rvTab, new RecyclerView.State(), i);
            }
            BaseQuickAdapter itemAdapter = this.fragment.mTabAdapter;
            if (itemAdapter != null) {
                // The item at the page index is cast to TattooGroup, so the adapter must hold
                // TattooGroup items.
                BaseGroupElement group = (TattooGroup) itemAdapter.getItem(i);
                // The red point is removed only when the group exists and RedPointManager reports
                // it shown for its id and version under "tattoo".
                if (!(group == null || !RedPointManager.isShowRedPoint(group.mGroupId, ((TattooGroup) group).mRedpointVersion, "tattoo"))) {
                    RedPointManager.removeRedPoint(((TattooGroup) group).mGroupId, ((TattooGroup) group).mRedpointVersion, "tattoo");
                    RecyclerView.Adapter recyclerAdapter = this.fragment.mTabAdapter;
                    if (recyclerAdapter != null) {
                        recyclerAdapter.notifyItemChanged(i);
                    } else {
                        ObjectsUtil.throwUninitialized("mTabAdapter");
                        // throw null keeps the branch from completing; if throwUninitialized ever
                        // returned, a NullPointerException would follow.
                        throw null;
                    }
                }
            } else {
                ObjectsUtil.throwUninitialized("mTabAdapter");
                throw null;
            }
        } else {
            ObjectsUtil.throwUninitialized("mTabAdapter");
            throw null;
        }
    }
}
