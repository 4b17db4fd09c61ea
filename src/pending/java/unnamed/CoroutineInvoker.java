/*
 * Coroutine step that runs a two-argument suspend block with receiver as its first argument and
 * itself as the continuation.
 */
package unnamed;

public final class CoroutineInvoker extends InterceptedContinuation {
    public final SuspendFunction2 block;
    public final Continuation2 receiver;
    public int state;

    public CoroutineInvoker(Continuation2 completion, ContextElement context, SuspendFunction2 block, Continuation2 receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendFunction2 function;
        // State 0 is the first resume and starts the block; state 1 is the resume after the block
        // suspended and returns its result; any later resume throws. Each result passes through
        // unwrapAndThrow before use.
        switch (this.state) {
            case 0:
                this.state = 1;
                AppUtils3.unwrapAndThrow(result);
                function = this.block;
                MultiLineLayout.checkFunctionArity(2, function);
                return ((SuspendFunction2) function).invoke(this.receiver, this);
            case 1:
                this.state = 2;
                AppUtils3.unwrapAndThrow(result);
                return result;
            default:
                MultiFunctionAdapter.throwIllegalState("This coroutine had already completed");
                return null;
        }
    }
}
