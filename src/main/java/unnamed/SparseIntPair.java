/*
 * Immutable holder for two int values and a SparseArray of entries, each stored exactly as passed
 * by reference.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseIntPair {
    public final int firstValue;
    public final int secondValue;
    public final SparseArray entries;

    public SparseIntPair(final int firstValue, final int secondValue, final SparseArray entries) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.entries = entries;
    }
}
