/*
 * Continuation for SmartProgressTracker.updateProgress that keeps state, a long, a double and a
 * label across suspension. invokeSuspend stores the result, sets label's sign bit and re-enters
 * updateProgress with itself.
 */
package unnamed;

public final class SuspendingContinuation extends InterceptedContinuation {

    public CoroutineScope2 savedState;
    public long savedLong;
    public double savedDouble;
    public Object result;
    public int label;
    public final SmartProgressTracker delegate;

    public SuspendingContinuation(SmartProgressTracker ads, InterceptedContinuation continuation) {
        super(continuation);
        delegate = ads;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return delegate.updateProgress(null, this);
    }
}
