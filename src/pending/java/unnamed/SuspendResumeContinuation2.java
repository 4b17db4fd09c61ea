/*
 * Continuation frame for ExpandPresenter.runSuspend. It keeps the state that function needs across
 * suspensions, and on resume it records the result and calls back into runSuspend with null
 * arguments and itself.
 */
package unnamed;

public final class SuspendResumeContinuation2 extends InterceptedContinuation {
    public int label;
    public Object result;
    public PendingCall pendingCall;
    public ContinuationState continuationState;
    public final ExpandPresenter owner;

    public SuspendResumeContinuation2(ExpandPresenter owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored on the frame before re-entry so runSuspend can read it there.
        this.result = result;
        // Marks the continuation as resumed so the suspend function restores its saved state.
        this.label |= Integer.MIN_VALUE;
        return ExpandPresenter.runSuspend(this.owner, null, null, null, this);
    }
}
