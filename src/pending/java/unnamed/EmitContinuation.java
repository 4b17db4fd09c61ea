/*
 * Resumes a suspended FlowEmitter.emit call. invokeSuspend stores the result, sets the sign bit of
 * label, and calls owner.emit again with a null value and itself.
 */
package unnamed;

public final class EmitContinuation extends InterceptedContinuation {
    public Object result;
    public int label;

    public final FlowEmitter owner;

    public EmitContinuation(FlowEmitter cell, n11 completion) {
        super(completion);
        this.owner = cell;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
