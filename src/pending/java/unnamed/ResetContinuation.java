package unnamed;

import kotlin.jvm.functions.Function1;

public final class ResetContinuation extends SuspendLambda2 implements Function1 {
    public final AiTaskPreQueryState state;

    public ResetContinuation(AiTaskPreQueryState aiTaskPreQueryState, Continuation2 continuation2) {
        super(1, continuation2);
        this.state = aiTaskPreQueryState;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        return new ResetContinuation(this.state, continuation2);
    }

    @Override
    public final Object invoke(Object obj) {
        // Builds a fresh instance and runs its body at once, always returning Unit.
        ResetContinuation continuation = (ResetContinuation) create((Continuation2) obj);
        UnitObject unit = UnitObject.instance;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any state changes. After that, upload and task
        // creation are skipped while querying stays on.
        AppUtils3.unwrapAndThrow(result);
        AiTaskPreQueryState state = this.state;
        state.ignoreUpload = true;
        state.ignoreCreateTask = true;
        state.ignoreQueryTask = false;
        return UnitObject.instance;
    }
}
