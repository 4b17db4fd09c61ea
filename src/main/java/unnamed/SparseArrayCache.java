/*
 * Holds two fixed integer keys, two public object slots that start null, and five separate
 * SparseArray buckets created empty at construction.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseArrayCache {

    public Object secondValue;
    public Object firstValue;
    public final int primaryKey;
    public final int secondaryKey;
    public final SparseArray bucket1;
    public final SparseArray bucket2;
    public final SparseArray bucket3;
    public final SparseArray bucket4;
    public final SparseArray bucket5;

    /**
     * Every branch, including any variant other than 1 or 2, stores the same two keys and gives
     * each bucket its own new empty SparseArray, so the variant never changes the resulting state.
     * Example: variant 7 falls to default and yields exactly what variant 1 would.
     */
    public SparseArrayCache(int i, int i2, int variant) {
        switch (variant) {
            case 1:
                this.primaryKey = i;
                this.secondaryKey = i2;
                this.bucket1 = new SparseArray();
                this.bucket2 = new SparseArray();
                this.bucket3 = new SparseArray();
                this.bucket4 = new SparseArray();
                this.bucket5 = new SparseArray();
                return;
            case 2:
                this.primaryKey = i;
                this.secondaryKey = i2;
                this.bucket1 = new SparseArray();
                this.bucket2 = new SparseArray();
                this.bucket3 = new SparseArray();
                this.bucket4 = new SparseArray();
                this.bucket5 = new SparseArray();
                return;
            default:
                this.primaryKey = i;
                this.secondaryKey = i2;
                this.bucket1 = new SparseArray();
                this.bucket2 = new SparseArray();
                this.bucket3 = new SparseArray();
                this.bucket4 = new SparseArray();
                this.bucket5 = new SparseArray();
                return;
        }
    }
}
