// Stand-in for kotlin-reflect (KotlinTypeKt.isError) internals that MultiRoleAdapter case enhance names; nothing in the app creates that case.
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt;

/** An error type is left as it is by the enhancement. */
public final class TypeChecks {
    private TypeChecks() {
    }

    public static boolean isSkipped(KotlinType type) {
        return KotlinTypeKt.isError(type);
    }
}
