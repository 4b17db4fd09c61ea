// Stand-in for kotlin-reflect internals (JavaTypeAttributesKt.toAttributes) that JavaTypeParameterImpl names; nothing in the app creates one.
package unnamed;

import java.util.Collections;

public final class AwaitHelper {
    private AwaitHelper() {
    }

    /**
     * The attributes of a type used as kind; a type parameter whose upper bound is resolved is
     * marked visited. Bit 1 of defaultsMask: forAnnotationParameter false.
     */
    public static JavaTypeAttributes toAttributes(SupertypeKind kind, boolean forAnnotationParameter,
            Object upperBoundOfTypeParameter, int defaultsMask) {
        boolean forAnnotation = (defaultsMask & 1) != 0 ? false : forAnnotationParameter;
        return new JavaTypeAttributes(kind, false, forAnnotation,
                upperBoundOfTypeParameter == null ? null : Collections.singleton(upperBoundOfTypeParameter), 0);
    }
}
