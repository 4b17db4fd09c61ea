/*
 * Shows or hides the crop owner's loading indicator on its presenter view. Mode 0 turns it on. Any
 * other mode turns it off and then applies the crop rectangle's size and mirroring as the preview
 * size.
 */
package unnamed;

public final class RectUpdateTask implements Runnable {
    public final int mode;
    public final CropBitmapCallback owner;

    public RectUpdateTask(CropBitmapCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        CropBitmapCallback owner = this.owner;
        switch (mode) {
            case 0:
                ((PresenterView2) ((ValueListener) owner.owner.view)).showLoading(true);
                break;
            default:
                ((PresenterView2) ((ValueListener) owner.owner.view)).showLoading(false);
                // Width and height are truncated toward zero, so a 719.8 by 1280.4 rectangle
                // yields 719 by 1280.
                owner.owner.applyPreviewSize((int) owner.cropRect.width(), (int) owner.cropRect.height(), owner.mirrored);
                break;
        }
    }
}
