/*
 * Resumes the owner's emitProgress: it stores the result it is resumed with and sets the sign bit
 * of state before calling emitProgress again with itself.
 */
package unnamed;

public final class StateContinuation2 extends InterceptedContinuation {
    public int label;
    public final SmartProgressCollector owner;
    public Object result;
    public int state;

    public StateContinuation2(SmartProgressCollector smartProgressCollector, Continuation2 continuation2) {
        super(continuation2);
        this.owner = smartProgressCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.emitProgress(0, this);
    }
}
