/*
 * Resumes a suspended call on SuspendHelper: each resume stores the result, marks the state and
 * reenters execute with this continuation.
 */
package unnamed;

public final class SuspendContinuation3 extends InterceptedContinuation {
    public final SuspendHelper owner;
    public int resumeState;
    public Object lastResult;

    public SuspendContinuation3(SuspendHelper suspendHelper, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = suspendHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // OR-ing in Integer.MIN_VALUE sets only the top bit and keeps the lower bits; for example,
        // 1 becomes 0x80000001.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
