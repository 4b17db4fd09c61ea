/*
 * Wraps Assertions.typeToString as a one-argument function object, with INSTANCE as the shared
 * instance. invoke casts its argument to Type, throws NullPointerException through getClass on
 * null, and returns the string.
 */
package unnamed;

import java.lang.reflect.Type;

import kotlin.jvm.functions.Function1;

public final class TypeToStringFunction extends FunctionReferenceBase implements Function1 {
    public static final TypeToStringFunction INSTANCE = new TypeToStringFunction(1, Assertions.class, "typeToString", "typeToString(Ljava/lang/reflect/Type;)Ljava/lang/String;", 1);

    public TypeToStringFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Type type = (Type) obj;
        type.getClass();
        return Assertions.typeToString(type);
    }
}
