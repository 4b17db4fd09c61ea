package unnamed;

/**
 * Runs when a list diff (AsyncTask2) has been applied to a screen's adapter. type picks the
 * screen; 1 is face adjust, whose finished diff task is no longer pending (nothing left to
 * cancel when the view goes).
 */
public final class AdapterDiffCallback implements Runnable {
    public final Object target;
    public final int type;

    public AdapterDiffCallback(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 1:
                ((FaceAdjustFragment) target).pendingAnimator = null;
                return;
            default:
        }
    }
}
