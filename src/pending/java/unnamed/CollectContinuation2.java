/*
 * Holds the suspended state of an ExceptionCatchingFlow collect call. invokeSuspend stores the
 * resumed result, sets the sign bit of label and calls collect again with itself, so collect
 * resumes where it stopped.
 */
package unnamed;

public final class CollectContinuation2 extends InterceptedContinuation {

    public final ExceptionCatchingFlow flow;
    public Object result;
    public int label;
    public Object savedValue;
    public FlowEmitter emitter;

    public CollectContinuation2(ExceptionCatchingFlow exceptionCatchingFlow, Continuation2 continuation2) {
        super(continuation2);
        this.flow = exceptionCatchingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
