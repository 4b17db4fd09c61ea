package unnamed;

import com.ixdaza.ai_task.entity.AiCommonFlowException$FirebaseException;
import kotlin.collections.EmptySet;

public final class SuspendTaskLambda extends qp6 implements ThreeArgFunction {
    public final int caseIndex;
    public Object state;


    public SuspendTaskLambda(Object state, Continuation2 completion, int caseIndex) {
        super(3, completion);
        this.caseIndex = caseIndex;
        this.state = state;


    }

    /**
     * Leaves state unset; case 3 in invoke() fills it with the throwable before running.
     */
    public SuspendTaskLambda(int arity, Continuation2 completion) {
        super(arity, completion);
        this.caseIndex = 3;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int caseIndex = this.caseIndex;
        switch (caseIndex) {
            case 0:

                new SuspendTaskLambda((FlowTransformPipeline) this.state, (Continuation2) p3, 0).invokeSuspend(x77.a);
                return x77.a;
            case 1:

                new SuspendTaskLambda((TextureHolder) this.state, (Continuation2) p3, 1).invokeSuspend(x77.a);
                return x77.a;
            case 2:

                new SuspendTaskLambda((ir5) this.state, (Continuation2) p3, 2).invokeSuspend(x77.a);
                return x77.a;
            case 3:

                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda(3, (Continuation2) p3);
                // Case 3 takes its state from p2 rather than from this object, and returns
                // invokeSuspend's result, which for this case always throws.
                suspendTaskLambda.state = (Throwable) p2;
                return suspendTaskLambda.invokeSuspend(x77.a);
            case 4:

                new SuspendTaskLambda((ResourceManager) this.state, (Continuation2) p3, 4).invokeSuspend(x77.a);
                return x77.a;
            default:
                new SuspendTaskLambda((FlashPresenter) this.state, (Continuation2) p3, 5).invokeSuspend(x77.a);
                return x77.a;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int caseIndex = this.caseIndex;
        switch (caseIndex) {
            case 0:
                // Runs first in every case, before the state is touched.
                AppUtils3.unwrapAndThrow(obj);
                FlowTransformPipeline flowTransformPipeline = (FlowTransformPipeline) this.state;
                // Milliseconds to seconds, e.g. 2500 ms is stored as 2.5.
                flowTransformPipeline.state.durationSeconds = new Double(flowTransformPipeline.scope.elapsedMillis("总耗时") / 1000.0);
                return x77.a;
            case 1:
                AppUtils3.unwrapAndThrow(obj);
                TextureHolder textureHolder = (TextureHolder) this.state;
                CancellableJob cancellableJob = (JobHandle) textureHolder.job;
                // Cancels only if a job is held, then drops the reference so a later run does not
                // cancel it again.
                if (cancellableJob != null) {
                    cancellableJob.cancel(null);
                }
                textureHolder.job = null;
                return x77.a;
            case 2:
                AppUtils3.unwrapAndThrow(obj);
                ((ir5) this.state).a = true;
                return x77.a;
            case 3:
                AppUtils3.unwrapAndThrow(obj);
                Throwable th = (Throwable) this.state;

                // Always throws, wrapping the throwable as an upload-direction failure.
                throw new AiCommonFlowException$FirebaseException(TransferDirection.Upload, th);
            case 4:
                AppUtils3.unwrapAndThrow(obj);
                ResourceManager resourceManager = (ResourceManager) this.state;
                CancellableJob cancellableJob2 = (JobHandle) resourceManager.secondary;
                if (cancellableJob2 != null) {
                    cancellableJob2.cancel(null);
                }
                resourceManager.secondary = null;
                return x77.a;
            default:
                AppUtils3.unwrapAndThrow(obj);
                ((FlashPresenter) this.state).logger.printLog("onTaskComplete", LogLevel2.Info, EmptySet.INSTANCE);
                return x77.a;
        }
    }


}
