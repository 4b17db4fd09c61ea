// Stand-in for Koin internals (KClass.getFullName) that MultiRoleHolder case 16 names; nothing in the app creates that case.
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ClassNameUtils {

    private ClassNameUtils() {
    }

    public static String nameOf(KClass kClass) {
        return JvmClassMappingKt.getJavaClass(kClass).getName();
    }
}
