/*
 * Continuation for SwitchingCollector.process. invokeSuspend stores the resumed result and sets
 * the top bit of label while keeping its lower bits. It then re-enters process with this same
 * object, so the saved label and result travel back with it.
 */
package unnamed;

public final class SuspendingContinuation3 extends SuspendContinuationBase {
    public final SwitchingCollector owner;
    public Object result;
    public int label;
    public Provider2 retryCallback;

    public SuspendingContinuation3(SwitchingCollector owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
