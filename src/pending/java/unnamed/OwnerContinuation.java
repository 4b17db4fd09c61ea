/*
 * Continuation that records a resumed result and re-enters the owner's read method with itself.
 */
package unnamed;

public final class OwnerContinuation extends InterceptedContinuation {
   public int label;
   public final Reader2 owner;
   public Object result;

   public OwnerContinuation(Reader2 owner, InterceptedContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit while keeping the lower label bits, so read sees a flagged label on
      // re-entry.
      this.label |= Integer.MIN_VALUE;
      return this.owner.read(this);
   }
}
