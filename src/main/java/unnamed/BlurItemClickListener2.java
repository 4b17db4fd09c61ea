/*
 * Handles taps in the blur-background list of CollageBgBlurFragment. Position 0 is the photo slot:
 * a tap clears an already picked photo and reapplies the background, or opens the image picker
 * when there is no photo. Any later position selects that item's blur radius and applies it with
 * the presenter's current photo path. Both paths record a "BGClick" analytics event and store its
 * label on the parent fragment when the parent is a BackgroundFragment2.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bravonex.pridavio.data.itembean.background.BgBlurItem;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import lornenor.pictureeditor.photoeditor.R;

public final class BlurItemClickListener2 implements OnItemClickListener {
    public final CollageBgBlurFragment host;

    public BlurItemClickListener2(CollageBgBlurFragment collageBgBlurFragment) {
        this.host = collageBgBlurFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Read before any selection change, so a second tap on the selected item does not apply it
        // again.
        boolean wasSelected = this.host.adapter.getSelectedPosition() == i;
        BgBlurItem bgBlurItem = (BgBlurItem) this.host.adapter.getItem(i);
        // A null item makes the tap do nothing.
        if (bgBlurItem != null) {
            if (i == 0) {
                // The first item either clears the picked photo or opens the picker
                if (bgBlurItem.mBitmap != null) {
                    bgBlurItem.mBitmap = null;
                    CollageBgBlurFragment collageBgBlurFragment = this.host;
                    collageBgBlurFragment.adapter.notifyItemChanged(0);
                    ImageBgStylePresenter2 imageBgStylePresenter2 = (ImageBgStylePresenter2) collageBgBlurFragment.presenter;
                    imageBgStylePresenter2.initialPath = "";
                    // The background is reapplied only when blur is the active gradient type (2,
                    // the value the branch below sets) and some item is selected.
                    if (imageBgStylePresenter2.itemState.gradientType == 2 && collageBgBlurFragment.adapter.getSelectedPosition() != -1) {
                        ImageBgStylePresenter2 imageBgStylePresenter22 = (ImageBgStylePresenter2) collageBgBlurFragment.presenter;
                        int alpha = imageBgStylePresenter22.itemState.alpha;
                        // Collage mode reapplies through applyMode; otherwise setBgPath runs with
                        // the now empty path.
                        if (imageBgStylePresenter22.containerItem.hasCollageMode()) {
                            imageBgStylePresenter22.applyMode(alpha);
                        } else {
                            imageBgStylePresenter22.setBgPath(alpha, "");
                        }
                    }
                    ((ImageBgStylePresenter2) collageBgBlurFragment.presenter).loadSelfPhotoData();
                } else {
                    Bundle bundle = new Bundle();
                    // The picker receives the current photo path and pick type 2.
                    bundle.putString("Key.Pick.Image.path", ((ImageBgStylePresenter2) this.host.presenter).initialPath);
                    bundle.putInt("Key.Pick.Image.Type", 2);
                    // The fragment's host must be an ImageEditActivity, or this cast throws.
                    ImageEditActivity imageEditActivity = (ImageEditActivity) this.host.host;
                    imageEditActivity.openFragmentWithAnim(com.bravonex.pridavio.ui.fragment.common.SelectImageFragment.class, bundle, R.anim.bottom_in_percent_10, R.anim.bottom_out_percent_10);
                }
                androidx.fragment.app.Fragment fragment = this.host.parentFragment;
                if (fragment instanceof BackgroundFragment2) {
                    BackgroundFragment2 backgroundFragment2 = (BackgroundFragment2) fragment;
                    backgroundFragment2.pendingPathTwo = "Blur_add";
                    Analytics.logEvent(backgroundFragment2.localeContext, "BGClick", "Blur_add");
                    return;
                }
                return;
            }
            // Gradient type 2 is set on every tap of a non-first item, including a tap on the item
            // that is already selected.
            SelfBackground selfBackground = ((ImageBgStylePresenter2) this.host.presenter).itemState;
            selfBackground.gradientType = 2;
            if (!wasSelected) {
                // The color list is cleared so that blur replaces any color background.
                selfBackground.colors = new int[0];
                this.host.adapter.setSelectedPosition(i);
                ImageBgStylePresenter2 imageBgStylePresenter23 = (ImageBgStylePresenter2) this.host.presenter;
                String path = imageBgStylePresenter23.initialPath;
                // The item's radius and the current photo path go to setBgPath, after the view
                // element update and the layer index reset.
                int radius = bgBlurItem.mRadius;
                ((BaseImageBgFragment) imageBgStylePresenter23.view).applyItemElement(5, null);
                imageBgStylePresenter23.itemState.layerIndex = 0;
                imageBgStylePresenter23.setBgPath(radius, path);
                // For example, a tap at position 3 gives the label "Blur_3".
                String event = "Blur_" + i;
                androidx.fragment.app.Fragment fragment2 = this.host.parentFragment;
                if (fragment2 instanceof BackgroundFragment2) {
                    BackgroundFragment2 backgroundFragment2 = (BackgroundFragment2) fragment2;
                    backgroundFragment2.pendingPathTwo = event;
                    Analytics.logEvent(backgroundFragment2.localeContext, "BGClick", event);
                }
            }
        }
    }
}
