package unnamed;

import android.content.ContextWrapper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The clean-up TaskWrapper.cancelTaskIfCancelled launches after a cancelled AI task: the task
 * forgets the md5 of the cancelled run, so its next run starts afresh.
 */
public final class CancelledTaskJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContextWrapper context;
    public final RewardAdTask task;
    public final String md5;

    public CancelledTaskJob(ContextWrapper context, RewardAdTask task, String md5, Continuation continuation,
            int arity) {
        super(arity, continuation);
        this.context = context;
        this.task = task;
        this.md5 = md5;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CancelledTaskJob(context, task, md5, completion, 2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CancelledTaskJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Logger2.log("CancelledTaskJob", "task cancelled: " + md5);
        // Only the run that was cancelled is forgotten; a newer run keeps its md5.
        if (md5.equals(task.getMTaskMd5())) {
            task.setMTaskMd5("");
        }
        return Unit.INSTANCE;
    }
}
