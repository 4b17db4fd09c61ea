/*
 * Carries a single final value as a WrappedValueBase subtype.
 */
package unnamed;

public final class WrappedValue extends WrappedValueBase {
    public final Object value;

    public WrappedValue(Object value) {
        this.value = value;
    }
}
