/*
 * Five function-class kinds, plus a Companion created once in the static initializer as
 * DefaultAdapterFactory(1).
 */
package unnamed;

public enum FunctionClassKind2 {
   Function,
   SuspendFunction,
   KFunction,
   KSuspendFunction,
   UNKNOWN;

   public static final DefaultAdapterFactory Companion;

   static {
      Companion = new DefaultAdapterFactory(1);
   }
}
