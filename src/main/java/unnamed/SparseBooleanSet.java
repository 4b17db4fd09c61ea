/*
 * Wraps a SparseBooleanArray so it can serve as a value with equals and hashCode. From SDK 24 both
 * methods defer to the array's own; below that, they look only at the keys by position and ignore
 * the booleans stored under them.
 */
package unnamed;

import android.util.SparseBooleanArray;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;

public final class SparseBooleanSet {

    public final SparseBooleanArray sparseArray;

    public SparseBooleanSet(final SparseBooleanArray sparseArray) {
        this.sparseArray = sparseArray;
    }

    public final int keyAt(final int n) {
        final SparseBooleanArray sparseArray = this.sparseArray;
        // Throws when n lies outside 0 to size - 1.
        Assertions.checkIndex(n, 0, sparseArray.size());
        return sparseArray.keyAt(n);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SparseBooleanSet)) {
            return false;
        }
        final SparseBooleanArray sparseArray = ((SparseBooleanSet) o).sparseArray;
        // On this path, two arrays with the same keys in the same order but different values
        // compare equal.
        if (Util.SDK_INT < 24) {
            final SparseBooleanArray sparseArray2 = this.sparseArray;
            if (sparseArray2.size() != sparseArray.size()) {
                return false;
            }
            for (int i = 0; i < sparseArray2.size(); ++i) {
                if (this.keyAt(i) != ((SparseBooleanSet) o).keyAt(i)) {
                    return false;
                }
            }
            return true;
        }
        return this.sparseArray.equals((Object) sparseArray);
    }

    @Override
    public final int hashCode() {
        final int sdkInt = Util.SDK_INT;
        final SparseBooleanArray sparseArray = this.sparseArray;
        if (sdkInt < 24) {
            int size = sparseArray.size();
            for (int i = 0; i < sparseArray.size(); ++i) {
                // Starts from the size and folds in each key with factor 31. For keys 3 and 7, 2 *
                // 31 + 3 = 65, then 65 * 31 + 7 = 2022.
                size = size * 31 + this.keyAt(i);
            }
            return size;
        }
        return sparseArray.hashCode();
    }
}
