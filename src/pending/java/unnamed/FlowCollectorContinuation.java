/*
 * Resumes a suspended emit: invokeSuspend stores the result, sets the top bit of label and calls
 * the emitter's emit again with this continuation, returning whatever emit returns.
 */
package unnamed;

public final class FlowCollectorContinuation extends InterceptedContinuation {
    public final DispatchedEmitter emitter;
    public Object result;
    public int label;

    public FlowCollectorContinuation(DispatchedEmitter emitter, Continuation2 continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj2) {
        this.result = obj2;
        this.label |= Integer.MIN_VALUE;
        Object ret = this.emitter.emit(null, this);
        return ret;
    }
}
