/*
 * Runs one of two deferred actions on a CropFragment, chosen by kind: kind 0 refreshes the
 * presenter, and any other kind re-enables the rotate-left button.
 */
package unnamed;

import com.bravonex.pridavio.databinding.LayoutFragmentCropBinding;

public final class CropFragmentRunnable implements Runnable {
    public final int kind;
    public final CropFragment fragment;

    public CropFragmentRunnable(CropFragment cropFragment, int i) {
        this.kind = i;
        this.fragment = cropFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CropFragment cropFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // When the presenter reports either lock, text display is turned off before the
                // refresh, and portrait is taken from isReady after the refresh, so it reflects
                // the refreshed state.
                if (!cropFragment.presenter.isLocked() && !cropFragment.presenter.isAllLocked()) {
                    ((ExpandCallback) cropFragment.presenter).refresh();
                    break;
                } else {
                    cropFragment.cropImageView.setShowText(false);
                    ((ExpandCallback) cropFragment.presenter).refresh();
                    cropFragment.cropImageView.portrait = ((ExpandCallback) cropFragment.presenter).isReady();
                    break;
                }
            default:
                cropFragment.binding.ivRotateLeft.setEnabled(true);
                break;
        }
    }
}
