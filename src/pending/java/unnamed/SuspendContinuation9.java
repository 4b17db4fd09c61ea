/*
 * Continuation state for TaskSuspendLambda.awaitProgressThreshold: on resume it stores the result,
 * sets the top bit of continuationFlags and calls that function again with this object and null
 * for its other arguments.
 */
package unnamed;

public final class SuspendContinuation9 extends InterceptedContinuation {
    public Object result;
    public int continuationFlags;
    public Double amount;
    public DataInitializer client;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.continuationFlags |= Integer.MIN_VALUE;
        return TaskSuspendLambda.awaitProgressThreshold(null, null, null, null, this);
    }

    public SuspendContinuation9(Continuation2 continuation2) {
        super(continuation2);
    }
}
