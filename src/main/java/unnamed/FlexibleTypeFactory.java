// Stand-in for kotlin-reflect internals (KotlinTypeFactory.flexibleType) that JavaTypeParameterImpl names; nothing in the app creates one.
package unnamed;

/** A flexible type lower..upper (a Java type seen from Kotlin). */
public final class FlexibleTypeFactory {
    public final Object lowerBound;
    public final Object upperBound;

    public FlexibleTypeFactory(Object lowerBound, Object upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    public static FlexibleTypeFactory create(Object lowerBound, Object upperBound) {
        return new FlexibleTypeFactory(lowerBound, upperBound);
    }
}
