/*
 * Wraps a double as an immutable value. Equality and hash follow Double.compare, so NaN equals NaN
 * while 0.0 and -0.0 are different.
 */
package unnamed;

public final class DoubleValue extends AbstractValue {
    public final double value;

    public DoubleValue(double value) {
        super();
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DoubleValue)) {
            return false;
        }
        DoubleValue otherValue = (DoubleValue) other;
        return Double.compare(this.value, otherValue.value) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.value);
    }
}
