package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OuterClassIdProperty2 extends PropertyReference1Impl {
   /**
    * Shared instance. get casts its receiver, so anything other than an ap0 throws
    * ClassCastException.
    */
   public static final OuterClassIdProperty2 INSTANCE = new OuterClassIdProperty2(ap0.class, "outerClassId", "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;", 0);

   @Override
   public final Object get(Object receiver) {
      return ((ap0)receiver).e();
   }

   public OuterClassIdProperty2(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
