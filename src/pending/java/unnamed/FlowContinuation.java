/*
 * Resumes SwitchingCollector.emit: invokeSuspend stores the result, sets the top bit of label and
 * calls emit again with a null value and this continuation.
 */
package unnamed;

public final class FlowContinuation extends InterceptedContinuation {
    public final SwitchingCollector flow;
    public int label;
    public Object result;

    public FlowContinuation(SwitchingCollector flowCollector, Continuation2 continuation2) {
        super(continuation2);
        this.flow = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
