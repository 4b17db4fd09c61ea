/*
 * Runs a deferred step against a ResetRgbFragment2 fixed at construction. Modes 0 and 1 report
 * that same number to the fragment's reset callback when one is set, and every mode then calls
 * onBackPressed on the fragment.
 */
package unnamed;

public final class DeferredAction2 extends DelayedAction {
    public final int mode;
    public final ResetRgbFragment2 owner;

    public DeferredAction2(ResetRgbFragment2 resetRgbFragment2, int i) {
        this.mode = i;
        this.owner = resetRgbFragment2;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ResetRgbFragment2 resetRgbFragment2 = this.owner;
        // Any mode other than 0 and 1 skips the callback and only navigates back, and a null
        // callback is skipped in the same way.
        switch (i) {
            case 0:
                ResetCallback listener = resetRgbFragment2.resetCallback;
                if (listener != null) {
                    listener.onReset(0);
                }
                resetRgbFragment2.onBackPressed();
                return;
            case 1:
                ResetCallback listener2 = resetRgbFragment2.resetCallback;
                if (listener2 != null) {
                    listener2.onReset(1);
                }
                resetRgbFragment2.onBackPressed();
                return;
            default:
                resetRgbFragment2.onBackPressed();
                return;
        }
    }
}
