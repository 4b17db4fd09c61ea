/*
 * Kotlin function-reference object for the ReflectJavaMethod constructor, with arity 1. invoke
 * wraps one java.lang.reflect.Method in a new ReflectJavaMethod, and INSTANCE is the shared
 * reference.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMethod;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;

public final class MethodConstructorFunction extends FunctionReferenceImpl implements Function1 {
    public static final MethodConstructorFunction INSTANCE = new MethodConstructorFunction(1, ReflectJavaMethod.class, "<init>", "<init>(Ljava/lang/reflect/Method;)V", 0);

    public MethodConstructorFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        // The unchecked cast throws ClassCastException when the argument is not a Method.
        Method method = (Method) obj;
        return new ReflectJavaMethod(method);
    }
}
