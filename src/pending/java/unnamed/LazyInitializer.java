/*
 * A zero-argument callback whose result depends on mode: 0 wraps the source's target class with
 * ClassReferences.of, and other values pass the source to yz3.compute.
 */
package unnamed;

public final class LazyInitializer implements gs2 {
   public final int mode;
   public final ComparatorHolder source;

   public LazyInitializer(ComparatorHolder source, int mode) {
      this.mode = mode;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      ClassProvider provider = this.source;
      Object result;
      switch(mode) {
      case 0:
         result = ClassReferences.of(provider.getTargetClass());
         break;
      default:
         result = yz3.compute((ReflectKClass)provider);
      }

      return result;
   }
}
