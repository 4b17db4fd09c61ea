/*
 * Resumes a suspended FlowMapper.collect call: invokeSuspend records the result and re-enters
 * collect with this object as its continuation.
 */
package unnamed;

public final class CollectContinuation extends InterceptedContinuation {

    public final FlowMapper flow;
    public int state;

    public Emitter emitter;

    public Object result;

    public PendingItem pending;

    public FlowMapper currentFlow;

    public CollectContinuation(FlowMapper flow, Continuation2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of state, the flag Kotlin's coroutine convention uses to mark a
        // resumed call, before re-entering collect.
        this.state |= Integer.MIN_VALUE;
        return this.flow.collect((Emitter) null, (Continuation2) this);
    }
}
