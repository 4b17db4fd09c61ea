// Stand-in for kotlin-reflect internals (the "is a raw type" test of the type-parameter bound enhancement) that JavaTypeParameterImpl names; nothing in the app creates one.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.RawType;

/** DEFAULT: whether a type is raw (raw bounds are not enhanced). */
public enum TypePredicate implements Function1 {
    DEFAULT;

    @Override
    public Object invoke(Object type) {
        return type instanceof KotlinType && ((KotlinType) type).unwrap() instanceof RawType;
    }
}
