package unnamed;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bravonex.pridavio.databinding.FragmentNormalStickerBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.sticker.NormalStickerAdapter;

/**
 * Sticker tab of one downloadable group (every group but emoji and the user folder): a grid of the
 * group's items, laid out as the user folder's grid. A tap adds the sticker, or downloads it first.
 */
public class NormalStickerFragment extends BaseStickerInsideFragment<FragmentNormalStickerBinding> {
    public NormalStickerAdapter stickerAdapter;
    /** The unlock view's shake, made on the first tap while the grid is dimmed. */
    public ObjectAnimator unlockAnimator;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.stickerName = this.tag;
        int itemHeight;
        // Large screens use a fixed 90dp item height and 8 columns, as the user sticker grid.
        boolean largeScreen = DensityUtils.isLargeScreen(localeContext, DensityUtils.getScreenWidth(localeContext),
                DensityUtils.getScreenHeight(localeContext));
        if (largeScreen) {
            itemHeight = DensityUtils.dpToPx(localeContext, 90);
        } else {
            itemHeight = ObjectsUtil.calculateItemWidth(localeContext, 0, 0, 4);
        }
        stickerAdapter = new NormalStickerAdapter(localeContext);
        stickerAdapter.itemHeight = itemHeight;
        int span = largeScreen ? 8 : Math.min(DensityUtils.getVisibleItemCount(this.localeContext, 4), 6);
        binding.rvSticker.setLayoutManager(new GridLayoutManager(localeContext, span));
        binding.rvSticker.setItemAnimator(null);
        binding.rvSticker.addItemDecoration(new GridSpacingDecoration(0, 0, 0, 0));
        binding.rvSticker.setAdapter(stickerAdapter);
        if (stickerGroup != null && stickerGroup.mItems != null) {
            stickerAdapter.setNewData(stickerGroup.mItems);
        }
        stickerAdapter.setOnItemClickListener(new NormalStickerItemClickListener(this));
    }

    /** A download finished or failed: the items are rebound with their new load state. */
    @Override
    public final void onVisibilityChanged(boolean visible) {
        if (stickerAdapter != null && isViewReady()) {
            stickerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return FragmentNormalStickerBinding.inflate(layoutInflater, container, false);
    }
}
