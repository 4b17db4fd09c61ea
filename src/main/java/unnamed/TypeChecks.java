// Stand-in for kotlin-reflect (KotlinTypeKt.isError) internals that MultiRoleAdapter case enhance names; nothing in the app creates that case.
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt;

/** An error type is left as it is by the enhancement (only the library's own types can be one). */
public final class TypeChecks {
    private TypeChecks() {
    }

    public static boolean isSkipped(Object type) {
        return type instanceof kotlin.reflect.jvm.internal.impl.types.KotlinType
                && KotlinTypeKt.isError((kotlin.reflect.jvm.internal.impl.types.KotlinType) type);
    }

    /** Whether the predicate holds for the type (JavaTypeParameterImpl: a raw bound is kept as it is). */
    public static boolean matches(Object type, kotlin.jvm.functions.Function1 predicate, Object unused) {
        return Boolean.TRUE.equals(predicate.invoke(type));
    }
}
