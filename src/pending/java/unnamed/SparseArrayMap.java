/*
 * An int-keyed map holding keys in ascending order in mKeys, with values in the parallel mValues
 * array. Only the first mSize slots are in use. Lookups binary-search the keys, and a slot holding
 * DistanceUtil.DELETED counts as absent. While garbage is set, index-based reads, size() and
 * growth first call DistanceUtil.collectGarbage. Capacity grows through element counts of (2^n −
 * 12)/4.
 */
package unnamed;

import android.content.res.ColorStateList;

import java.util.Arrays;

public final class SparseArrayMap implements Cloneable {
    public boolean garbage;
    public int[] mKeys;
    public int mSize;
    public Object[] mValues;

    public SparseArrayMap() {
        // picks the smallest (2^n - 12) byte size that holds at least 40 bytes
        int idealByteArraySize = 4;
        int byteSize;
        while (true) {
            byteSize = 40;
            if (idealByteArraySize >= 32) {
                break;
            }
            byteSize = (1 << idealByteArraySize) - 12;
            if (40 <= byteSize) {
                break;
            }
            idealByteArraySize++;
        }
        // With 52 bytes chosen, both arrays start with 13 slots.
        int i = byteSize / 4;
        this.mKeys = new int[i];
        this.mValues = new Object[i];
    }

    public final void append(int i, ColorStateList colorStateList) {
        int i2 = this.mSize;
        // Fast path: if the map is empty or the key is above the current last key, the entry is
        // appended at the end without searching; otherwise put does the sorted insert.
        if (i2 == 0 || i > this.mKeys[i2 - 1]) {
            i2 = i;
        } else {
            put(i, colorStateList);
            return;
        }
        // Garbage is collected only when the arrays are full, because collecting may free room and
        // avoid growing.
        if (this.garbage && this.mSize >= this.mKeys.length) {
            DistanceUtil.collectGarbage(this);
        }
        int i3 = this.mSize;
        if (i3 >= this.mKeys.length) {
            // Growth picks the first (2^n − 12) at or above (mSize + 1) × 4 bytes. For mSize 13
            // that is 56 bytes, so 116 bytes (n = 7) and 29 slots. If nothing up to n = 31 fits,
            // it stays at mSize + 1 slots.
            int idealByteArraySize = (i3 + 1) * 4;
            for (int i4 = 4; i4 < 32; i4++) {
                int i5 = (1 << i4) - 12;
                if (idealByteArraySize <= i5) {
                    idealByteArraySize = i5;
                    break;
                }
            }
            int i6 = idealByteArraySize / 4;
            this.mKeys = Arrays.copyOf(this.mKeys, i6);
            this.mValues = Arrays.copyOf(this.mValues, i6);
        }
        this.mKeys[i3] = i2;
        this.mValues[i3] = colorStateList;
        this.mSize = i3 + 1;
    }

    public final Object get(int i) {
        int binarySearchInt = AppUtils5.binarySearchInt(this.mSize, i, this.mKeys);
        // Null for a missing key or a DELETED slot; a stored null value also reads as null.
        if (binarySearchInt < 0 || this.mValues[binarySearchInt] == DistanceUtil.DELETED) {
            return null;
        }
        return this.mValues[binarySearchInt];
    }

    public final int keyAt(int i) {
        if (this.garbage) {
            DistanceUtil.collectGarbage(this);
        }
        // The index is checked against mSize after collecting, and an out-of-range index throws
        // ArrayIndexOutOfBoundsException.
        if (i < this.mSize && i >= 0) {
            return this.mKeys[i];
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    public final void put(int i, Object obj) {
        int[] iArr = this.mKeys;
        int size = this.mSize;
        int i2 = AppUtils5.binarySearchInt(size, i, iArr);
        // An existing key has its value replaced in place, and the size stays the same.
        if (i2 >= 0) {
            this.mValues[i2] = obj;
            return;
        }
        int i3 = ~i2;
        // The complement of a negative search result is used as the insertion index. If that slot
        // holds DELETED, it is reused without moving anything.
        if (i3 < size && this.mValues[i3] == DistanceUtil.DELETED) {
            this.mKeys[i3] = i;
            this.mValues[i3] = obj;
            return;
        }
        if (this.garbage && size >= this.mKeys.length) {
            DistanceUtil.collectGarbage(this);
            // Collecting changes positions, so the insertion index is searched again afterwards.
            i3 = ~AppUtils5.binarySearchInt(this.mSize, i, this.mKeys);
        }
        int i4 = this.mSize;
        if (i4 >= this.mKeys.length) {
            int idealByteArraySize = (i4 + 1) * 4;
            for (int i5 = 4; i5 < 32; i5++) {
                int i6 = (1 << i5) - 12;
                if (idealByteArraySize <= i6) {
                    idealByteArraySize = i6;
                    break;
                }
            }
            int i7 = idealByteArraySize / 4;
            this.mKeys = Arrays.copyOf(this.mKeys, i7);
            this.mValues = Arrays.copyOf(this.mValues, i7);
        }
        int i8 = this.mSize;
        // When inserting before the end, the entries from i3 onward are moved with ArrayCopies
        // before the new key and value are written at i3.
        if (i8 - i3 != 0) {
            int[] iArr2 = this.mKeys;
            ArrayCopies.copyInts(i3 + 1, i3, iArr2, iArr2, i8);
            Object[] objArr = this.mValues;
            ArrayCopies.copyObjects(i3 + 1, i3, this.mSize, objArr, objArr);
        }
        this.mKeys[i3] = i;
        this.mValues[i3] = obj;
        this.mSize++;
    }

    public final int size() {
        if (this.garbage) {
            DistanceUtil.collectGarbage(this);
        }
        return this.mSize;
    }

    public final Object valueAt(int i) {
        if (this.garbage) {
            DistanceUtil.collectGarbage(this);
        }
        if (i < this.mSize && i >= 0) {
            return this.mValues[i];
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    @Override
    public final String toString() {
        // size() runs first so garbage is collected before the loop reads mSize. Entries print as
        // {key=value, ...}, with about 28 characters reserved per entry.
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder stringBuilder = new StringBuilder(this.mSize * 28);
        stringBuilder.append('{');
        int i = this.mSize;
        for (int i2 = 0; i2 < i; i2++) {
            if (i2 > 0) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(keyAt(i2));
            stringBuilder.append('=');
            Object valueAt = valueAt(i2);
            // A value that is the map itself prints as "(this Map)", which stops endless
            // recursion.
            if (valueAt != this) {
                stringBuilder.append(valueAt);
            } else {
                stringBuilder.append("(this Map)");
            }
        }
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        SparseArrayMap sparseArrayMap = (SparseArrayMap) super.clone();
        // Both arrays are cloned, so inserts in the copy do not write into the original's arrays.
        // Array clone is shallow, though, so the value objects are shared.
        sparseArrayMap.mKeys = (int[]) this.mKeys.clone();
        sparseArrayMap.mValues = (Object[]) this.mValues.clone();
        return sparseArrayMap;
    }
}
