/*
 * Lists the four Kotlin unsigned array classes by slash-separated names; each constant keeps the
 * value of f() on its ClassId in a.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

/**
 * Kotlin 无符号数组类型。
 */
public enum UnsignedArrayType {
    UBYTEARRAY(gq7.n("kotlin/UByteArray", false)),
    USHORTARRAY(gq7.n("kotlin/UShortArray", false)),
    UINTARRAY(gq7.n("kotlin/UIntArray", false)),
    ULONGARRAY(gq7.n("kotlin/ULongArray", false));
    
    public final fw4 a;

    UnsignedArrayType(ClassId arrayClass) {
        a = arrayClass.f();
    }
}
