package unnamed;

import android.graphics.Bitmap;

/**
 * A presenter's step run on the main thread. Kind 4 (PresenterBase2 kind 0, once the bound items
 * are deselected and flagged): captures the picture with them for the tool's result, as
 * AbstractEditPresenter.applyMattingChanges does. Kind 22 (SaveBitmapObserver's invalid bitmap:
 * the picture could not be drawn) shows the save page's failure, as a failed write does (-1).
 * Kind 7 (BodyAdjustFragment's apply, through BodyAdjustPresenter.submitBackgroundTask) is the
 * bitmap callback of the picture drawn with the body change: it is saved as the edited photo and
 * becomes the body history's new step (ImageEditorHolder.saveBodyAdjustBitmap, then
 * BodyAdjustPresenter.applyBitmapResult).
 */
public final class PresenterRunnable implements Runnable, BitmapCallback {
    public final int kind;
    public final Object target;

    public PresenterRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        new ImageEditorHolder(7, this.target).saveBodyAdjustBitmap(bitmap);
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 4: {
                AbstractEditPresenter presenter = (AbstractEditPresenter) this.target;
                presenter.captureResult(presenter.getSourceType());
                return;
            }
            case 22:
                ((ImageSaveFragment) ((SaveImageFragment) this.target).view).onSaveFailed(-1);
                return;
            default:
                return;
        }
    }
}
