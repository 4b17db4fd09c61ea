package unnamed;

import com.ixdaza.ai_task.entity.network.AiCommonResult;

/**
 * Takes an AiCommonResult and marks the pre-query state so upload, task creation and task query
 * are all skipped. Keeps the result url and md5.
 */
public final class AiResultHandler extends SuspendLambda2 implements SuspendFunction2 {
   public final AiTaskPreQueryState state;
   public Object result;

   public AiResultHandler(AiTaskPreQueryState state, Continuation2 completion) {
      super(2, completion);
      this.state = state;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      AiResultHandler handler = new AiResultHandler(state, completion);
      handler.result = value;
      return handler;
   }

   @Override
   public final Object invoke(Object aiCommonResult, Object continuation) {
      AiResultHandler handler = (AiResultHandler) this.create((AiCommonResult) aiCommonResult, (Continuation2) continuation);
      handler.invokeSuspend(UnitObject.instance);
      return UnitObject.instance;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Runs before any state is touched.
      AppUtils3.unwrapAndThrow(result);
      AiCommonResult aiResult = (AiCommonResult) this.result;
      AiTaskPreQueryState taskState = state;
      taskState.ignoreUpload = true;
      taskState.ignoreCreateTask = true;
      taskState.ignoreQueryTask = true;
      // getData() is used without a null check, so a result without data fails here after the
      // flags are already set.
      String resultUrl = aiResult.getData().getResultUrl();
      taskState.resultId = resultUrl;
      taskState.resultMd5 = aiResult.getData().getResultMd5();
      return UnitObject.instance;
   }
}
