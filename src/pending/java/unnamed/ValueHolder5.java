/*
 * Holder for one IntegrityClient reference, fixed at construction.
 */
package unnamed;

public final class ValueHolder5 {
    public final IntegrityClient value;

    public ValueHolder5(IntegrityClient inputInitializer) {
        this.value = inputInitializer;
    }
}
