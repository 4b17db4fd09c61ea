/*
 * Singleton casting any object to KotlinType; null passes through, other types throw
 * ClassCastException.
 */
package unnamed;

public final class CastTransformer {
    public static final CastTransformer INSTANCE = new CastTransformer();

    public final KotlinType cast(Object type) {
        return (KotlinType) type;
    }
}
