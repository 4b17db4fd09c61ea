/*
 * Carries a kind code and a value. resolve returns the value whatever argument it gets. invoke
 * throws for kind 2 and otherwise only dereferences the target.
 */
package unnamed;

public final class ConstantHolder implements ValueCreator, Consumer1, ResultCallback4 {
   public final int kind;
   public final Object value;

   public ConstantHolder(int kind, Object value) {
      this.kind = kind;
      this.value = value;
   }

   public ConstantHolder(Object source, Object value, long timestamp, int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public Object resolve(AdSearchParams params) {
      int currentKind = this.kind;
      Object result = this.value;
      return result;
   }

   @Override
   public void invoke(Object target) {
      switch(this.kind) {
         case 2:
            throw ArrayHelper.toException(target);
         // Any kind other than 2 casts the target to Subject and calls getClass, which throws on a
         // null or non-Subject target.
         default:
            ((Subject)target).getClass();
      }
   }
}
