/*
 * Defines the function-class kind named "SuspendFunction" in Kotlin's coroutines package and
 * builds it once as a static constant.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class FunctionClassKind extends TypeNameDescriptor {
    public static final FunctionClassKind SUSPEND_FUNCTION;

    static {
        FunctionKind functionKind = FunctionKind.FUNCTION;
        // The index passed up is one less than the flags value of FunctionKind.FUNCTION.
        SUSPEND_FUNCTION = new FunctionClassKind(StandardNames.COROUTINES_PACKAGE_FQ_NAME, "SuspendFunction", functionKind.flags - 1);
    }

    public FunctionClassKind(FqName classReference2, String name, int index) {
        super(classReference2, name, index);
    }
}
