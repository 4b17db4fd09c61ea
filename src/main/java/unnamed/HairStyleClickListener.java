/*
 * Handles clicks for two hair-style lists, chosen by kind, and does nothing when Animator2 reports
 * pro. Kind 0 treats the position as a style, clears popupId and selects it. Any other kind treats
 * the position as a group tab. It clears that tab's red point, marks the tab selected, sets
 * scrollLocked and scrolls the style list to the first style of that group. Clicking the already
 * selected tab only clears the red point.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravonex.pridavio.data.itembean.hair.HairStyleGroup;
import com.bravonex.pridavio.data.itembean.hair.HairStyleItem;
import com.bravonex.pridavio.databinding.FragmentHairStyleBinding;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import java.util.Iterator;
import java.util.List;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class HairStyleClickListener implements OnItemClickListener {
    public final int kind;
    public final HairStyleFragment fragment;

    public HairStyleClickListener(HairStyleFragment hairStyleFragment, int i) {
        this.kind = i;
        this.fragment = hairStyleFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int i2 = this.kind;
        HairStyleFragment hairStyleFragment = this.fragment;
        switch (i2) {
            // popupId is reset to the empty string before selectStyle runs, so the selection
            // starts with no popup id carried over from an earlier click.
            case 0:
                if (!Animator2.getInstance().isPro()) {
                    hairStyleFragment.popupId = "";
                    hairStyleFragment.selectStyle(i);
                }
                return;
            default:
                if (!Animator2.getInstance().isPro()) {
                    HairStyleGroup item4 = hairStyleFragment.getTabAdapter().getItem(i);
                    // The red point is cleared only once: only while the group still shows one and
                    // RedPointManager reports it as needed. The tab is then redrawn.
                    if (item4 != null && item4.getMShowRedPoint()) {
                        // The red-point key is the group id prefixed with "group_", so group 12
                        // uses the key "group_12".
                        String buildKey = HashUtils.concat("group_", item4.getGroupId());
                        if (RedPointManager.shouldShowRedPoint(buildKey, item4.getMShowRedPoint())) {
                            RedPointManager.removeRedPoint(buildKey);
                            hairStyleFragment.getTabAdapter().notifyItemChanged(i);
                        }
                    }
                    // Re-clicking the selected tab stops here, so neither scrollLocked nor the
                    // scroll position changes.
                    if (hairStyleFragment.getTabAdapter().getSelectedPosition() != i) {
                        // scrollLocked is set before the group lookup, so it is already true while
                        // the selection and scroll below run.
                        hairStyleFragment.scrollLocked = true;
                        HairStyleGroup hairStyleGroup = hairStyleFragment.getTabAdapter().getItem(i);
                        if (hairStyleGroup != null) {
                            hairStyleFragment.getTabAdapter().setSelectedPosition(i);
                            List<HairStyleItem> data = hairStyleFragment.getStyleAdapter().getData();
                            Iterator<HairStyleItem> it = data.iterator();
                            // index of the first style belonging to the selected group, or -1
                            int i3 = 0;
                            // Example: with style group ids [a, a, b, c] and group b selected, the
                            // loop stops at index 2; with no match it ends with -1.
                            while (true) {
                                if (!it.hasNext()) {
                                    i3 = -1;
                                    break;
                                }
                                if (java.util.Objects.equals(it.next().getGroupId(), hairStyleGroup.getGroupId())) {
                                    break;
                                }
                                i3++;
                            }
                            if (i3 >= 0) {
                                RecyclerView.LayoutManager layoutManager = hairStyleFragment.binding.rvHairStyle.getLayoutManager();
                                ((CenterLayoutManager) layoutManager).scrollToPositionWithOffset(i3, 0);
                            }
                            return;
                        }
                    }
                }
                return;
        }
    }
}
