/*
 * Supplies a new, empty ArrayList on each get, presized for two values per key; that fixed
 * capacity is checked to be non-negative once, in the constructor.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements LazyValue, Serializable {
    public final int expectedValuesPerKey;

    public ArrayListSupplier() {
        int i = 2;
        EditorProUtils.checkNonNegative(i, "expectedValuesPerKey");
        this.expectedValuesPerKey = i;
    }

    @Override // unnamed.LazyValue
    public final Object get() {
        return new ArrayList(this.expectedValuesPerKey);
    }
}
