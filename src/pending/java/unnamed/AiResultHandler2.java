package unnamed;

import com.ixdaza.ai_task.entity.network.AiCommonResult;

/**
 * Two-argument suspend lambda. Its captured state is copied into a fresh instance on each call.
 */
public final class AiResultHandler2 extends SuspendLambda2 implements SuspendFunction2 {
    public Object result;
    public final AiTaskPreQueryState target;
    public final DataInitializer loadingState;

    public AiResultHandler2(DataInitializer dataInitializer, AiTaskPreQueryState aiTaskPreQueryState, Continuation2 continuation) {
        super(2, continuation);
        this.loadingState = dataInitializer;
        this.target = aiTaskPreQueryState;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        AiResultHandler2 newHandler = new AiResultHandler2(this.loadingState, this.target, continuation);
        // The first argument becomes the result that invokeSuspend reads.
        newHandler.result = obj;
        return newHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AiResultHandler2 createdWithHandler = (AiResultHandler2) create((AiCommonResult) obj, (Continuation2) obj2);
        UnitObject unitObj = UnitObject.instance;
        // Runs the body directly and returns Unit.
        createdWithHandler.invokeSuspend(unitObj);
        return unitObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils3.unwrapAndThrow(obj);
        // Requires getData() to be non-null. The loading flag is cleared before the URL and MD5
        // are copied.
        AiCommonResult aiResult = (AiCommonResult) this.result;
        this.loadingState.loading = false;
        this.target.resultId = aiResult.getData().getResultUrl();
        this.target.resultMd5 = aiResult.getData().getResultMd5();
        return UnitObject.instance;
    }
}
