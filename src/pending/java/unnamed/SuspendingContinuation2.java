/*
 * Resumption state for RendezvousChannel.receiveSuspend: it stores the resumed value, sets the
 * sign bit of label and calls receiveSuspend again with this object.
 */
package unnamed;

public final class SuspendingContinuation2 extends InterceptedContinuation {
    public Object result;
    public int label;
    public final RendezvousChannel owner;

    public SuspendingContinuation2(RendezvousChannel owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.receiveSuspend(null, 0, 0L, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        } else {
            // A finished outcome is wrapped in ReceiveResult, while the suspended marker passes
            // through unwrapped so the caller can tell the two apart.
            return new ReceiveResult(outcome);
        }
    }
}
