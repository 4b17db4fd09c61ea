/*
 * Continuation frame for awaitCloseSuspend: it stores the resumed result, sets label's top bit,
 * then re-enters that function.
 */
package unnamed;

public final class AwaitCloseContinuation extends InterceptedContinuation {
   public Object result;
   public gs2 state;
   public int label;

   public AwaitCloseContinuation(n11 completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return MiscUtils.awaitCloseSuspend(null, null, this);
   }
}
