/*
 * Retrofit converter factory for Optional response types. Any other raw type gets null, so
 * Retrofit moves on to the next factory. For Optional<T> it takes the converter for T's upper
 * bound from retrofit.d and wraps it.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

public final class OptionalConverterFactory extends ConverterFactory {
    public static final OptionalConverterFactory INSTANCE;

    static {
        INSTANCE = new OptionalConverterFactory();
    }

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (AtomicHelper.getRawType(type) != Optional.class) {
            return null;
        }
        Converter converter = retrofit.d(AtomicHelper.getParameterUpperBound(0, (ParameterizedType) type), annotations);
        return new MultiRoleDelegate(29, converter);
    }
}
