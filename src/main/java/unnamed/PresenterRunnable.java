package unnamed;

/**
 * A presenter's step run on the main thread. Kind 4 (PresenterBase2 kind 0, once the bound items
 * are deselected and flagged): captures the picture with them for the tool's result, as
 * AbstractEditPresenter.applyMattingChanges does. Kinds 7 (BodyAdjustFragment's apply) and 22
 * (SaveBitmapObserver's invalid bitmap) are named too; what they ran is not in the first commit,
 * so they run nothing.
 */
public final class PresenterRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PresenterRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 4: {
                AbstractEditPresenter presenter = (AbstractEditPresenter) this.target;
                presenter.captureResult(presenter.getSourceType());
                return;
            }
            default:
                return;
        }
    }
}
