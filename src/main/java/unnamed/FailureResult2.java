/*
 * Holds a throwable and two accompanying values in final fields set by the constructor.
 */
package unnamed;

public final class FailureResult2 {
   public final Throwable error;
   public final Object first;
   public final Object second;

   public FailureResult2(Throwable error, Object first, Object second) {
      this.error = error;
      this.first = first;
      this.second = second;
   }
}
