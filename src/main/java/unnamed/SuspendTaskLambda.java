/*
 * Packs six small coroutine bodies into one SuspendLambda class, selected by caseIndex. invoke is
 * the three-argument entry point: it builds a fresh instance carrying this instance's state and
 * the continuation from the third argument, then runs its invokeSuspend straight away.
 * invokeSuspend first passes the resume value to AppUtils3.unwrapAndThrow, then does one step:
 * record elapsed time, cancel and clear a stored job, set a boolean flag, wrap an upload error, or
 * log task completion.
 */
package unnamed;

import com.ixdaza.ai_task.entity.AiCommonFlowException;
import kotlin.collections.EmptySet;

public final class SuspendTaskLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int caseIndex;
    /**
     * Input for the body: the object it acts on, or for case 3 the Throwable that invoke assigns.
     */
    public Object state;


    public SuspendTaskLambda(Object state, kotlin.coroutines.Continuation completion, int caseIndex) {
        super(3, completion);
        this.caseIndex = caseIndex;
        this.state = state;


    }

    /**
     * In this class only case 3 of invoke uses this constructor; state stays null until invoke
     * assigns the Throwable.
     */
    public SuspendTaskLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
        this.caseIndex = 3;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int caseIndex = this.caseIndex;
        switch (caseIndex) {
            case 0:

                // The first two arguments are ignored; only the stored state and the continuation
                // in p3 carry over, and the result of invokeSuspend is dropped in favour of Unit.
                new SuspendTaskLambda((FlowTransformPipeline) this.state, (kotlin.coroutines.Continuation) p3, 0).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 1:

                new SuspendTaskLambda((TextureHolder) this.state, (kotlin.coroutines.Continuation) p3, 1).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 2:

                new SuspendTaskLambda((kotlin.jvm.internal.Ref.BooleanRef) this.state, (kotlin.coroutines.Continuation) p3, 2).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 3:

                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda(3, (kotlin.coroutines.Continuation) p3);
                // Case 3 instead takes the Throwable from the second argument and returns whatever
                // invokeSuspend returns.
                suspendTaskLambda.state = (Throwable) p2;
                return suspendTaskLambda.invokeSuspend(kotlin.Unit.INSTANCE);
            case 4:

                new SuspendTaskLambda((ResourceManager) this.state, (kotlin.coroutines.Continuation) p3, 4).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                // Covers any index of 5 or above and always builds the copy with index 5.
                new SuspendTaskLambda((FlashPresenter) this.state, (kotlin.coroutines.Continuation) p3, 5).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int caseIndex = this.caseIndex;
        switch (caseIndex) {
            case 0:
                AppUtils3.unwrapAndThrow(obj);
                FlowTransformPipeline flowTransformPipeline = (FlowTransformPipeline) this.state;
                // Converts elapsed milliseconds to seconds, for example 2500 ms becomes 2.5, and
                // stores it as a boxed Double on the pipeline state.
                flowTransformPipeline.state.durationSeconds = new Double(flowTransformPipeline.scope.elapsedMillis("总耗时") / 1000.0);
                return kotlin.Unit.INSTANCE;
            case 1:
                AppUtils3.unwrapAndThrow(obj);
                TextureHolder textureHolder = (TextureHolder) this.state;
                kotlinx.coroutines.Job cancellableJob = (kotlinx.coroutines.Job) textureHolder.job;
                // Cancels the stored job, if any, without a cause, then clears the field so a
                // later run finds null.
                if (cancellableJob != null) {
                    cancellableJob.cancel((java.util.concurrent.CancellationException) null);
                }
                textureHolder.job = null;
                return kotlin.Unit.INSTANCE;
            case 2:
                AppUtils3.unwrapAndThrow(obj);
                ((kotlin.jvm.internal.Ref.BooleanRef) this.state).element = true;
                return kotlin.Unit.INSTANCE;
            case 3:
                AppUtils3.unwrapAndThrow(obj);
                Throwable th = (Throwable) this.state;

                // Wraps the Throwable as an upload-direction FirebaseException and passes it to
                // throwUnchecked; the return null below is reached only if that call returns
                // normally.
                ExceptionUtils.throwUnchecked(new AiCommonFlowException.FirebaseException(TransferDirection.Upload, th));
                return null;
            case 4:
                AppUtils3.unwrapAndThrow(obj);
                ResourceManager resourceManager = (ResourceManager) this.state;
                kotlinx.coroutines.Job cancellableJob2 = (kotlinx.coroutines.Job) resourceManager.secondary;
                if (cancellableJob2 != null) {
                    cancellableJob2.cancel((java.util.concurrent.CancellationException) null);
                }
                resourceManager.secondary = null;
                return kotlin.Unit.INSTANCE;
            default:
                AppUtils3.unwrapAndThrow(obj);
                ((FlashPresenter) this.state).getLogger().printLog("onTaskComplete", LogLevel2.Info, EmptySet.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }


}
