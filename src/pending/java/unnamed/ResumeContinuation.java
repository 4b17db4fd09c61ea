/*
 * Continuation for a suspended call on a ConcurrencyGuard. Each resumption stores its result and
 * enters the owner's withTryLock again, passing this continuation.
 */
package unnamed;

public final class ResumeContinuation extends InterceptedContinuation {
    public FlowSink sink;
    public Object result;
    public int labelBits;
    public final ConcurrencyGuard owner;

    public boolean started;

    public ResumeContinuation(ConcurrencyGuard owner, InterceptedContinuation invoker) {
        super(invoker);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Set the high bit to mark this call as a resumption.
        labelBits |= Integer.MIN_VALUE;
        // The owner receives this object itself, so it can read the result and labelBits stored
        // just above.
        return owner.withTryLock(null, this);
    }
}
