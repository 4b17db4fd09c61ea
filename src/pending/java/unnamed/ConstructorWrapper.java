/*
 * Function1 that wraps a reflective Constructor in a ReflectConstructor; the shared INSTANCE
 * passes the base class arity 1 and the ReflectConstructor constructor signature.
 */
package unnamed;

import java.lang.reflect.Constructor;

import kotlin.jvm.functions.Function1;

public final class ConstructorWrapper extends FunctionReferenceBase implements Function1<Constructor<Object>, ReflectConstructor> {
    public static final ConstructorWrapper INSTANCE = new ConstructorWrapper(1, ReflectConstructor.class, "<init>", "<init>(Ljava/lang/reflect/Constructor;)V", 0);

    @Override // kotlin.jvm.functions.Function1
    public final ReflectConstructor invoke(Constructor<Object> constructor) {
        Constructor<Object> target = constructor;
        // Calling getClass throws NullPointerException for a null argument before anything is
        // built.
        target.getClass();
        return new ReflectConstructor(target);
    }

    public ConstructorWrapper(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
