/*
 * Clears the rotating flag of the host gesture handler's touch lock; the detector argument is
 * ignored, and a missing lock is skipped.
 */
package unnamed;

public final class PendingFlagReset {
    public final TouchGestureHandler host;

    public PendingFlagReset(TouchGestureHandler aTouchActionDetector) {
        this.host = aTouchActionDetector;
    }

    public final void resetPending(TwoFingerGestureDetector detector) {
        TouchLock rotate = this.host.touchLock;
        if (rotate != null) {
            rotate.rotating = false;
        }
    }
}
