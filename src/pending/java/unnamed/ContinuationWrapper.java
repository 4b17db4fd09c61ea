/*
 * Keeps the suspended state of a call to the owner's withLock; resuming stores the result, sets
 * the top bit of label, and calls withLock again with this object.
 */
package unnamed;

public final class ContinuationWrapper extends Continuation22 {
    public final ConcurrencyGuard owner;
    public Object pending;
    public Object result;
    public int label;
    public SignalHolder frame;

    public ContinuationWrapper(ConcurrencyGuard mutex, Continuation22 continuation) {
        super(continuation);
        this.owner = mutex;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.withLock(null, this);
    }
}
