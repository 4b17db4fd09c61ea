// Stand-in for kotlin-reflect internals that AppHelpers.isInlineClassType names; nothing in the app calls it.
package unnamed;

public final class ExecutorFactory {
    private ExecutorFactory() {
    }

    /** The bound a type parameter is judged by; none known here. */
    public static TypeRef upperBound(TypeParameter parameter) {
        return null;
    }

    /**
     * A type argument for a parameter: a variance the parameter already declares is written as
     * invariant (kotlin-reflect's createProjection).
     */
    public static Projection createProjection(kotlin.reflect.jvm.internal.impl.types.KotlinType type, ClassifierType variance, TypeParameterBase parameter) {
        ClassifierType written = parameter != null && parameter.getVariance() == variance ? ClassifierType.INVARIANT : variance;
        return new Projection(type, written);
    }
}
