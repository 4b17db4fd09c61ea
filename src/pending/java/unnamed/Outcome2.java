/*
 * Pairs a boolean with an optional error; the shared true and false instances exist only when
 * Config.enabled is false.
 */
package unnamed;

public final class Outcome2 {
   public static Outcome2 FALSE_VALUE;
   public static Outcome2 TRUE_VALUE;
   public final boolean value;
   public final Throwable error;

   public Outcome2(Throwable error, boolean value) {
      this.value = value;
      this.error = error;
   }

   static {
      FALSE_VALUE = null;
      TRUE_VALUE = null;
      // With Config.enabled set, both constants stay null.
      if (!Config.enabled) {
         FALSE_VALUE = new Outcome2((Throwable)null, false);
         TRUE_VALUE = new Outcome2((Throwable)null, true);
      }

   }
}
