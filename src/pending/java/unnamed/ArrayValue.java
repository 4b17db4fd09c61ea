package unnamed;

import java.util.ArrayList;

/**
 * Equality and hash code are those of the wrapped list, so instances with equal elements compare
 * equal.
 */
public final class ArrayValue extends AbstractValue {
    /**
     * Stored as given, not copied; changing the list later changes equals and hashCode.
     */
    public final ArrayList elements;


    public ArrayValue(ArrayList elements) {
        this.elements = elements;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ArrayValue)) {
                return false;
            }

            ArrayValue otherValue = (ArrayValue)other;
            if (!this.elements.equals(otherValue.elements)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.elements.hashCode();
    }

    @Override
    public final String toString() {
        return "ArrayValue(" + this.elements + ")";
    }
}
