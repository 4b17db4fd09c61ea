package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The job SuspendTaskRunner case 3 launches for a Solver, one at a time (the earlier one is
 * cancelled first). Guess: the callers do not show its work; kind 4 completes at once.
 */
public final class JobBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Solver solver;
    public final int kind;

    public JobBlock(Solver solver, Continuation continuation, int kind) {
        super(2, continuation);
        this.solver = solver;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new JobBlock(solver, continuation, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((JobBlock) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
