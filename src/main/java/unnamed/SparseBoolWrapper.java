/*
 * Wraps a SparseBooleanArray, adds a keyAt that checks its index, and takes equality and hash code
 * from the array.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class SparseBoolWrapper {
    public final SparseBooleanArray mArray;

    public SparseBoolWrapper(SparseBooleanArray sparseBooleanArray) {
        this.mArray = sparseBooleanArray;
    }

    public final int keyAt(int i) {
        SparseBooleanArray sparseBooleanArray = this.mArray;
        // The index is passed with the current size to ClassIds.checkElementIndex before the
        // array's keyAt is called.
        ClassIds.checkElementIndex(i, sparseBooleanArray.size());
        return sparseBooleanArray.keyAt(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SparseBoolWrapper)) {
            return false;
        }
        SparseBoolWrapper other = (SparseBoolWrapper) obj;
        // Two wrappers are equal exactly when their arrays are equal under
        // SparseBooleanArray.equals.
        return this.mArray.equals(other.mArray);
    }

    @Override
    public final int hashCode() {
        return this.mArray.hashCode();
    }
}
