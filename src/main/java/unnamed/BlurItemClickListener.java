/*
 * Handles taps in a list of blur background items. A newly tapped item sets the presenter's shared
 * background state to gradient type 2 with no colors, moves the blur and path selections, applies
 * the item's blur radius to the current layer and records and logs a name built from the position.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bravonex.pridavio.data.itembean.background.BgBlurItem;

public final class BlurItemClickListener implements OnItemClickListener {
    public final BlurFragment fragment;

    public BlurItemClickListener(BlurFragment blurFragment) {
        this.fragment = blurFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        BlurFragment blurFragment = this.fragment;
        // Tapping the row that is already selected still sets gradientType to 2 but skips
        // everything else.
        boolean alreadySelected = blurFragment.blurAdapter.getSelectedPosition() == i;
        BgBlurItem bgBlurItem = blurFragment.blurAdapter.getItem(i);
        if (bgBlurItem != null) {
            SelfBackground state = blurFragment.presenter.state;
            state.gradientType = 2;
            if (!alreadySelected) {
                state.colors = new int[0];
                int pathPosition = blurFragment.pathAdapter.getSelectedPosition();
                // When no path is selected (-1), the blur item's own path is looked up and used
                // instead.
                blurFragment.updateSelection(i, pathPosition == -1 ? blurFragment.indexOfPath(bgBlurItem.mBgPathItem) : pathPosition);
                BgPath bgLayer = blurFragment.getController();
                // If getController returns null, the colors and selections are already changed but
                // no blur is applied and nothing is logged.
                if (bgLayer != null) {
                    ImageBgStylePresenter presenter = blurFragment.presenter;
                    int radius = bgBlurItem.mRadius;
                    ((BaseEditPanelFragment) presenter.view).applyItemElement(5, null);
                    presenter.state.layerIndex = 0;
                    presenter.selectBlurBg(bgLayer, radius);
                    // Positions start at zero, so the third row (i = 2) gives "Blur_3".
                    String blurFileName = "Blur_" + (i + 1);
                    androidx.fragment.app.Fragment parentHost = blurFragment.getParentFragment();
                    // Only a BackgroundFragment parent stores the name for saving and logs the
                    // "BGClick" event.
                    if (parentHost instanceof BackgroundFragment) {
                        BackgroundFragment backgroundFragment = (BackgroundFragment) parentHost;
                        backgroundFragment.pendingSavePathB = blurFileName;
                        Analytics.logEvent(backgroundFragment.localeContext, "BGClick", blurFileName);
                    }
                }
            }
        }
    }
}
