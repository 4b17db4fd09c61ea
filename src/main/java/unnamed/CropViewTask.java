/*
 * Runnable that acts on a crop view according to the mode fixed at construction: mode 0 starts the
 * view's reset animator, and any other mode resets the crop rectangle directly.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;

import com.bravonex.pridavio.widget.crop.CropImageView;

public final class CropViewTask implements Runnable {

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                cropView.resetAnimator.start();
                return;
            default:
                DecelerateInterpolator decelerateinterpolator = CropImageView.DECELERATE_INTERPOLATOR;
                cropView.resetCropRect();
                return;
        }
    }

    public final int mode;
    public final CropImageView cropView;

    public CropViewTask(CropImageView cropimageview, int i) {

        mode = i;
        cropView = cropimageview;
    }
}
