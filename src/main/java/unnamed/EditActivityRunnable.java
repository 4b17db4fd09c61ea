package unnamed;

/**
 * A posted step of the edit screen: kind 0 asks for the preview render again (once the surface is
 * ready), kind 1 slides the unlock-remove hint away.
 */
public final class EditActivityRunnable implements Runnable {
    public final ImageBaseEditActivity activity;
    public final int kind;

    public EditActivityRunnable(ImageBaseEditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            this.activity.refreshRenderSurface();
        } else {
            this.activity.hideUnlockRemove();
        }
    }
}
