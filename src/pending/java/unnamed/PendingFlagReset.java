package unnamed;

public final class PendingFlagReset extends ExecutorFactory {
    public final TouchGestureHandler host;

    public PendingFlagReset(TouchGestureHandler aTouchActionDetector) {
        this.host = aTouchActionDetector;
    }

    /**
     * Unlocks rotation when a rotate state exists. A null state means nothing to reset.
     */
    public final void resetPending(TwoFingerGestureDetector detector) {
        TouchLock rotate = this.host.rotateState;
        if (rotate != null) {
            rotate.locked = false;
        }
    }
}
