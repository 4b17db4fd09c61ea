/*
 * Describes the KSuspendFunction type in Kotlin's reflection package as one shared instance,
 * passing the suspend-function kind's flags into the constructor slot named arity.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class KSuspendFunctionKind extends TypeNameDescriptor {
    public static final KSuspendFunctionKind instance = new KSuspendFunctionKind(StandardNames.KOTLIN_REFLECT_FQ_NAME, "KSuspendFunction", FunctionClassKind.SUSPEND_FUNCTION.flags);

    public KSuspendFunctionKind(FqName packageName, String name, int arity) {
        super(packageName, name, arity);
    }
}
