/*
 * Small map from zzyl keys to values kept in one flat array of alternating pairs: key i sits at
 * index 2i and its value at 2i+1, and size counts pairs. Lookups scan linearly using the stored
 * key's equals. put replaces an existing value unless key.c is true, in which case it always
 * appends, so such keys may appear more than once.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzabr;
import com.google.android.gms.internal.measurement.zzyl;
import com.google.android.gms.internal.measurement.zzzj;

import java.util.Arrays;

public final class MetadataStore extends zzzj {
    public Object[] entries;
    public int size;

    @Override
    public final int a() {
        return this.size;
    }

    @Override
    public final zzyl b(int index) {
        // Only the upper bound is checked; a negative index fails in the array access itself.
        if (index < this.size) {
            return (zzyl) this.entries[index << 1];
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final Object c(int index) {
        if (index < this.size) {
            return this.entries[(index << 1) + 1];
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final Object d(zzyl key) {
        int indexOf = indexOf(key);
        Object result = null;
        if (indexOf != -1) {
            Object stored = this.entries[(indexOf << 1) + 1];
            result = key.b.cast(stored);
        }
        return result;
    }

    public final void put(zzyl key, Object value) {
        if (!key.c) {
            int indexOf = indexOf(key);
            if (indexOf != -1) {
                Object[] array = this.entries;
                zzabr.a(value, "metadata value");
                array[(indexOf << 1) + 1] = value;
                return;
            }
        }
        int needed = this.size + 1;
        Object[] current = this.entries;
        int length = current.length;
        // Doubles capacity when the next pair would not fit, e.g. length 4 holding 2 pairs needs 6
        // slots and grows to 8; entries must already be allocated with nonzero length.
        if (needed + needed > length) {
            this.entries = Arrays.copyOf(current, length + length);
        }
        Object[] grown = this.entries;
        int slot = this.size << 1;
        grown[slot] = key;
        zzabr.a(value, "metadata value");
        grown[slot + 1] = value;
        this.size++;
    }

    public final int indexOf(zzyl key) {
        for (int i = 0; i < this.size; i++) {
            // The first match wins, so with repeated keys d reads the earliest value.
            if (this.entries[i << 1].equals(key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Metadata{");
        for (int i = 0; i < this.size; i++) {
            sb.append(" '");
            sb.append(b(i));
            sb.append("': ");
            sb.append(c(i));
        }
        sb.append(" }");
        return sb.toString();
    }
}
