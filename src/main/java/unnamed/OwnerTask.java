package unnamed;

/**
 * The body-reshape screen's step on the main thread once a new body-adjust result is on the item
 * (BodyAdjustCallback): kind 0 after its step went into the body history (the undo and redo
 * buttons follow it), kind 1 when the item could not be copied for the history (no step added).
 * Both redraw the picture.
 */
public final class OwnerTask implements Runnable {
    public final BodyAdjustPresenter presenter;
    public final int kind;

    public OwnerTask(BodyAdjustPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        BodyAdjustFragment fragment = (BodyAdjustFragment) (ExtendableMarker) presenter.view;
        if (kind == 0) {
            fragment.updateUndoRedo();
        }
        fragment.requestRender();
    }
}
