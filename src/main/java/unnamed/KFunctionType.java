/*
 * Type-name descriptor rooted in Kotlin's reflect package. The shared KFUNCTION constant uses the
 * prefix "KFunction" and passes FunctionKind.FUNCTION's flags as its arity argument.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class KFunctionType extends TypeNameDescriptor {
    public static final KFunctionType KFUNCTION = new KFunctionType(StandardNames.KOTLIN_REFLECT_FQ_NAME, "KFunction", FunctionKind.FUNCTION.flags);

    public KFunctionType(FqName packageFqName, String classNamePrefix, int arity) {
        super(packageFqName, classNamePrefix, arity);
    }
}
