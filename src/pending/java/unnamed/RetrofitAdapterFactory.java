/*
 * Picks a converter from the requested type. Request-body types get the default converter, and
 * ResponseBody gets one of two singletons depending on whether a RetainedAnnotation is present.
 * Void gets its own converter, and Unit is matched only while that class can be loaded. Any other
 * type yields null.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import okhttp3.ResponseBody;

public final class RetrofitAdapterFactory extends CallAdapterFactory {

    public boolean kotlinAvailable = true;

    @Override
    public final RequestBodyConverter getDefaultAdapter(Type returnType) {
        if (HttpRequestBody.class.isAssignableFrom(AtomicHelper.getRawType(returnType))) {
            return RequestBodyConverterImpl.INSTANCE;
        }
        return null;
    }

    @Override
    public final RequestBodyConverter createAdapter(
        Type returnType, Annotation[] annotations, Retrofit retrofit
    ) {
        if (returnType == ResponseBody.class) {
            if (AtomicHelper.hasAnnotation(annotations, RetainedAnnotation.class)) {
                return ChannelHolder.INSTANCE;
            }
            return EventBus.INSTANCE;
        }
        // The types are compared by identity, so only Void.class matches here and void.class does
        // not.
        if (returnType == Void.class) return StringConstants.INSTANCE;
        // The Unit class may be missing at runtime; stop checking for it once that is seen.
        if (kotlinAvailable) {
            try {
                if (returnType == UnitObject.class) {
                    return UnitConverter.INSTANCE;
                }
            } catch (NoClassDefFoundError ignored) {
                kotlinAvailable = false;
            }
        }
        return null;
    }
}
