/*
 * Coroutine body that receives an AiCommonResult, clears a loading flag and copies the result's
 * URL and MD5 into an AiTaskPreQueryState. create binds the received value to a fresh copy that
 * shares the same two targets. invoke then runs that copy's invokeSuspend once. The body has no
 * suspension point, so it finishes in that single step.
 */
package unnamed;

import com.ixdaza.ai_task.entity.network.AiCommonResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AiResultHandler2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final AiTaskPreQueryState target;
    public final DataInitializer loadingState;

    public AiResultHandler2(DataInitializer dataInitializer, AiTaskPreQueryState aiTaskPreQueryState, Continuation continuation) {
        super(2, continuation);
        this.loadingState = dataInitializer;
        this.target = aiTaskPreQueryState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AiResultHandler2 newHandler = new AiResultHandler2(this.loadingState, this.target, continuation);
        newHandler.result = obj;
        return newHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to AiCommonResult before create stores it in result, and
        // invokeSuspend reads it back from that field.
        AiResultHandler2 createdWithHandler = (AiResultHandler2) create((AiCommonResult) obj, (Continuation) obj2);
        UnitObject unitObj = UnitObject.instance;
        createdWithHandler.invokeSuspend(unitObj);
        return unitObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils3.unwrapAndThrow(obj);
        AiCommonResult aiResult = (AiCommonResult) this.result;
        this.loadingState.value = false;
        this.target.resultId = aiResult.getData().getResultUrl();
        this.target.resultMd5 = aiResult.getData().getResultMd5();
        return UnitObject.instance;
    }
}
