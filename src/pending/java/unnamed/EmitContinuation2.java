/*
 * Holds the resume state for a suspended collector.emit call. On resume it stores the result, sets
 * the top bit of label, and calls emit again with itself.
 */
package unnamed;

public final class EmitContinuation2 extends InterceptedContinuation
{
    public final BranchingFlowCollector collector;
    public Object result;
    public int label;
    
    public EmitContinuation2(final BranchingFlowCollector collector, final Continuation2 continuation2) {
        super(continuation2);
        this.collector = collector;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and keeps the lower label bits.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
