/*
 * Stores the value a suspended call resumed with, flags the frame in resumeState and calls
 * AbstractValueDecoder.waitWithTimeout again with null, zero and itself.
 */
package unnamed;

public final class CoroutineResumer extends InterceptedContinuation {
   public Object resumeResult;
   public int resumeState;

   @Override
   public final Object invokeSuspend(Object result) {
      this.resumeResult = result;
      // sign bit marks the frame as being resumed
      this.resumeState |= Integer.MIN_VALUE;
      return AbstractValueDecoder.waitWithTimeout(null, 0L, this);
   }

   public CoroutineResumer(ContinuationHandle completion) {
      super(completion);
   }
}
