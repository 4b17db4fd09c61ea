/*
 * Kotlin property reference to ClassId's outerClassId. get casts its argument to ClassId and
 * returns that id's outer class id.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class OuterClassIdProperty extends PropertyReference1Impl {
    /**
     * Shared single instance. The signature string is the JVM descriptor of the getter, and 0 is
     * passed through as the flags.
     */
    public static final OuterClassIdProperty OUTER_CLASS_ID = new OuterClassIdProperty(ClassId.class, "outerClassId", "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;", 0);

    @Override
    public final Object get(Object obj) {
        return ((ClassId) obj).getOuterClassId();
    }

    public OuterClassIdProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
