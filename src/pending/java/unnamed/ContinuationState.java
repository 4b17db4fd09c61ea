/*
 * Holds state for a suspended Alignment.collectAll call. When resumed, invokeSuspend stores the
 * incoming result, sets the sign bit of labelBits and calls collectAll again with this object.
 */
package unnamed;

public final class ContinuationState extends InterceptedContinuation {
    public boolean loading;
    public Emitter state;
    public CompletionHandle dispatcher;
    public TaskEventFlow cache;
    public Object result;
    public int labelBits;

    public ContinuationState(Continuation2 flowCollector) {
        super(flowCollector);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return Alignment.collectAll(null, null, false, this);
    }
}
