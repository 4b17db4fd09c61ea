/*
 * Continuation for Reader2.read: on resume it stores the result, sets the top bit of state and
 * calls read again with itself.
 */
package unnamed;

public final class ResumeContinuation2
extends InterceptedContinuation {
    public final Reader2 owner;
    public Object result;
    public int state;

    public ResumeContinuation2(Reader2 reader, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.owner = reader;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // OR with Integer.MIN_VALUE sets only the sign bit, keeping the lower bits of state as
        // they were.
        this.state |= Integer.MIN_VALUE;
        return this.owner.read(this);
    }
}
