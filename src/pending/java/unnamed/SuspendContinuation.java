/*
 * Continuation for SamplingGate.isSampled: on resume it stores the result, sets the sign bit of
 * labelBits and re-enters isSampled with itself.
 */
package unnamed;

public final class SuspendContinuation extends InterceptedContinuation {
    public final SamplingGate owner;
    public Object result;
    public int labelBits;

    public SuspendContinuation(SamplingGate gate, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = gate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return SamplingGate.isSampled(this.owner, this);
    }
}
