/*
 * A one-argument suspend lambda that sets an AiTaskPreQueryState's flags so upload and task
 * creation are ignored and the task query is not.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class ResetContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final AiTaskPreQueryState state;

    public ResetContinuation(AiTaskPreQueryState aiTaskPreQueryState, Continuation continuation2) {
        super(1, continuation2);
        this.state = aiTaskPreQueryState;
    }

    @Override
    public final Continuation create(Continuation continuation2) {
        // Each call builds a fresh instance over the same state with the new continuation.
        return new ResetContinuation(this.state, continuation2);
    }

    @Override
    public final Object invoke(Object obj) {
        // The body never suspends, so it runs straight through and Unit is returned.
        ResetContinuation continuation = (ResetContinuation) create((Continuation) obj);
        UnitObject unit = UnitObject.instance;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any flag changes.
        AppUtils3.unwrapAndThrow(result);
        AiTaskPreQueryState state = this.state;
        state.ignoreUpload = true;
        state.ignoreCreateTask = true;
        state.ignoreQueryTask = false;
        return UnitObject.instance;
    }
}
