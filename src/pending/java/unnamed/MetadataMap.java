/*
 * Keeps metadata keys and values as pairs in one flat array, in insertion order, with lookup by
 * equals. a() gives the pair count, b(i) the i-th key, d(i) the i-th value and c(key) the value
 * stored for a key.
 */
package unnamed;

import com.google.android.gms.internal.time.zzdq;
import com.google.android.gms.internal.time.zzet;

import java.util.Arrays;

public final class MetadataMap extends zzet {
    // keys at even indices, values right after them
    public Object[] keysAndValues;
    /**
     * Number of pairs; only the first 2 × count array slots hold data.
     */
    public int count;

    @Override
    public final int a() {
        return this.count;
    }

    @Override
    public final zzdq b(int i) {
        // Only the upper bound is checked. Pair i sits at slots 2i and 2i+1, so i = 2 reads slots
        // 4 and 5.
        if (i < this.count) {
            return (zzdq) this.keysAndValues[i + i];
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final Object d(int i) {
        if (i < this.count) {
            return this.keysAndValues[i + i + 1];
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final java.lang.String toString() {
        java.lang.StringBuilder sb = new java.lang.StringBuilder("Metadata{");
        for (int i = 0; i < this.count; i++) {
            sb.append(" '");
            sb.append(b(i));
            sb.append("': ");
            sb.append(d(i));
        }
        sb.append(" }");
        return sb.toString();
    }

    @Override
    public final Object c(zzdq key) {
        int indexOf = indexOf(key);
        if (indexOf != -1) {
            // The first matching key wins, and its value is passed through key.b's cast; an absent
            // key gives null.
            return key.b.cast(this.keysAndValues[indexOf + indexOf + 1]);
        }
        return null;
    }

    public final void put(zzdq key, Object obj) {
        int indexOf;
        // When key.c is false, an existing equal key has its value replaced; when it is true the
        // pair is always appended, so equal keys can repeat.
        if (!key.c && (indexOf = indexOf(key)) != -1) {
            this.keysAndValues[indexOf + indexOf + 1] = obj;
            return;
        }
        int i = this.count + 1;
        Object[] objArr = this.keysAndValues;
        // Doubles the array when the new pair won't fit: count 2 in a length-4 array needs 6
        // slots, so the array grows to 8.
        if (i + i > objArr.length) {
            this.keysAndValues = Arrays.copyOf(objArr, objArr.length + objArr.length);
        }
        Object[] objArr2 = this.keysAndValues;
        int i2 = this.count;
        int i3 = i2 + i2;
        objArr2[i3] = key;
        objArr2[i3 + 1] = obj;
        this.count = i2 + 1;
    }

    public final int indexOf(zzdq key) {
        for (int i = 0; i < this.count; i++) {
            if (this.keysAndValues[i + i].equals(key)) {
                return i;
            }
        }
        return -1;
    }
}
