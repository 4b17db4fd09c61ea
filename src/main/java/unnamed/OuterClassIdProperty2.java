package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class OuterClassIdProperty2 extends PropertyReference1Impl {
   /**
    * Shared instance. get casts its receiver, so anything other than a ClassId throws
    * ClassCastException.
    */
   public static final OuterClassIdProperty2 INSTANCE = new OuterClassIdProperty2(ClassId.class, "outerClassId", "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;", 0);

   @Override
   public final Object get(Object receiver) {
      return ((ClassId)receiver).getOuterClassId();
   }

   public OuterClassIdProperty2(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
