/*
 * Defines FunctionKind with one shared constant, FUNCTION. It is built from the built-in package
 * name, the prefix "Function" and the flags value 254, all passed to TypeNameDescriptor.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class FunctionKind extends TypeNameDescriptor {
    public static final FunctionKind FUNCTION;

    static {
        FUNCTION = new FunctionKind(StandardNames.BUILT_INS_PACKAGE_FQ_NAME, "Function", 254);
    }

    public FunctionKind(FqName packageName, String classNamePrefix, int flags) {
        super(packageName, classNamePrefix, flags);
    }
}
