/*
 * Runs a two-argument suspend block with the receiver as a one-shot coroutine state machine. On
 * the first resume it rethrows any failure in the incoming result, checks the block's arity and
 * calls it with itself as continuation. If the block suspends, the second resume returns the
 * delivered value. A third resume fails.
 */
package unnamed;

public final class BlockContinuation
        extends SuspendLambdaBase {
    public final SuspendFunction2 block;
    public int label;
    public final Continuation2 receiver;

    public BlockContinuation(Continuation2 completion, Continuation2 receiver, SuspendFunction2 block) {
        super(completion);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int i = label;
        switch (i) {
            case 0:
                // label is advanced before the call, so a later resume takes the completion branch
                // instead of running the block again.
                label = 1;
                AppUtils3.unwrapAndThrow(object);
                SuspendFunction2 function = block;
                // The block must accept exactly two parameters, the receiver and this
                // continuation.
                MultiLineLayout.checkFunctionArity(2, function);
                return function.invoke(receiver, this);
            case 1:
                label = 2;
                AppUtils3.unwrapAndThrow(object);
                return object;
            default:
                MultiFunctionAdapter.throwIllegalState("This coroutine had already completed");
        }
        return null;
    }
}
