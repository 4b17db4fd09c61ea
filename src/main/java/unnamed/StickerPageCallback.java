package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bravonex.pridavio.data.itembean.sticker.StickerGroup;
import com.bravonex.pridavio.databinding.FragmentStickerBinding;

/**
 * Keeps the sticker screen's tab strip on the page shown, as the tattoo screen's pager does: the
 * tab is selected and scrolled to the middle, a group seen for its current red-point version loses
 * its red point, and the screen switches its edit mode for the page.
 */
public final class StickerPageCallback extends ViewPager2.OnPageChangeCallback {
    public final StickerFragment fragment;

    public StickerPageCallback(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        StickerFragment fragment = this.fragment;
        fragment.mTabAdapter.setSelectedPosition(position);
        fragment.mLayoutManager.smoothScrollToPosition(fragment.binding.rvTab, new RecyclerView.State(), position);
        StickerGroup group = fragment.mTabAdapter.getItem(position);
        if (group != null && RedPointManager.isShowRedPoint(group.mGroupId, group.mRedpointVersion, "sticker")) {
            RedPointManager.removeRedPoint(group.mGroupId, group.mRedpointVersion, "sticker");
            fragment.mTabAdapter.notifyItemChanged(position);
        }
        fragment.notifyPageSelected(position);
    }
}
