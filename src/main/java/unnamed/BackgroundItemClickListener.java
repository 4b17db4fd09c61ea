/*
 * Handles taps on the background tab list of a BackgroundFragment. It first clears the tapped
 * item's red point. Then, for a new selection outside the fast-click window, it moves the
 * selection, pager page and panel content to that position.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bravonex.pridavio.databinding.FragmentImageBgCollageBinding;

public final class BackgroundItemClickListener implements OnItemClickListener {
    public final BackgroundFragment fragment;

    public BackgroundItemClickListener(BackgroundFragment bgFragment) {
        this.fragment = bgFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BackgroundFragment fragment = this.fragment;
        PatternSpec patternResult = fragment.tabAdapter.getItem(position);
        // Red-point clearing runs on every tap that has an item, even a repeated or fast tap, and
        // redraws only that row.
        if (patternResult != null) {
            String patternName = patternResult.code;
            String patternType = patternResult.type;
            RedPointManager analytics = RedPointManager.instance;
            boolean canShake = analytics.isShowRedPoint(patternType, patternName, "Background");
            if (canShake) {
                analytics.removeRedPoint(patternType, patternName, "Background");
                fragment.tabAdapter.notifyItemChanged(position);
            }
        }

        int selectedPos = fragment.tabAdapter.getSelectedPosition();
        boolean selected = selectedPos == position;
        // Tapping the tab that is already selected, or tapping again while Animator2's
        // isFastClick(100) is true, leaves the selection and the pager unchanged.
        if (selected == false && !Animator2.getInstance().isFastClick(100)) {
            fragment.tabAdapter.setSelectedPosition(position);
            fragment.selectedRatioIndex = position;
            FragmentImageBgCollageBinding binding = fragment.binding;
            ViewPager2 bgVp = binding.bgVp;
            bgVp.setCurrentItem(position, false);

            FragmentStateAdapter pagerAdapter = fragment.pagerAdapter;
            // The object from createFragment(position) must be a BaseEditPanelFragment, or this
            // cast throws ClassCastException; refreshContent is then called on it.
            BaseEditPanelFragment panelFragment = (BaseEditPanelFragment)
                    pagerAdapter.createFragment(position);
            panelFragment.refreshContent();

            // Position 2 leaves the top container as it is; every other position hides it.
            if (position != 2) {
                fragment.setTopContainerVisible(false);
            }
        }
    }
}
