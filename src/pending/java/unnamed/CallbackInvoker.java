/*
 * Adapts a Controller call to a no-argument function. Kind 1 resets the controller, and kind 0 or
 * any other value advances it. Each call returns the shared unit object.
 */
package unnamed;

public final class CallbackInvoker extends BaseLambda implements NoArgFunction {
   public final int kind;
   public final Controller controller;

   public CallbackInvoker(Controller controller, int kind) {
      super(0);
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      UnitObject unit = UnitObject.instance;
      Controller controller = this.controller;
      switch (kind) {
         case 0:
            controller.advance();
            return unit;
         case 1:
            controller.reset();
            return unit;
         default:
            controller.advance();
            return unit;
      }
   }
}
