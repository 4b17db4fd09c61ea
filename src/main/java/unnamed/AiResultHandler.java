/*
 * A two-argument suspend lambda that takes an AiCommonResult and records it on the shared
 * AiTaskPreQueryState. It sets the state's three ignore flags and copies the result's URL and MD5
 * into resultId and resultMd5. create makes a fresh instance bound to the same state and stores
 * the incoming value in result, and invokeSuspend then reads that field.
 */
package unnamed;

import com.ixdaza.ai_task.entity.network.AiCommonResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AiResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AiTaskPreQueryState state;
   public Object result;

   public AiResultHandler(AiTaskPreQueryState state, Continuation completion) {
      super(2, completion);
      this.state = state;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      AiResultHandler handler = new AiResultHandler(state, completion);
      handler.result = value;
      return handler;
   }

   @Override
   public final Object invoke(Object aiCommonResult, Object continuation) {
      // The argument is cast to AiCommonResult, a new handler is built through create, and its
      // invokeSuspend runs at once; the return value is always Unit.
      AiResultHandler handler = (AiResultHandler) this.create((AiCommonResult) aiCommonResult, (Continuation) continuation);
      handler.invokeSuspend(UnitObject.instance);
      return UnitObject.instance;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The parameter here is the resumed value passed to unwrapAndThrow; the AI result itself
      // comes from the result field set in create.
      AppUtils3.unwrapAndThrow(result);
      AiCommonResult aiResult = (AiCommonResult) this.result;
      AiTaskPreQueryState taskState = state;
      taskState.ignoreUpload = true;
      taskState.ignoreCreateTask = true;
      taskState.ignoreQueryTask = true;
      String resultUrl = aiResult.getData().getResultUrl();
      taskState.resultId = resultUrl;
      taskState.resultMd5 = aiResult.getData().getResultMd5();
      return UnitObject.instance;
   }
}
