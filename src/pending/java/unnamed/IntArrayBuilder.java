/*
 * Growable int buffer: values holds the storage and size the used count, and build copies exactly
 * the used part into an IntArrayValue.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends ByteBufferBase {
    public int[] values;
    public int size;

    @Override
    public final void ensureCapacity(int i) {
        int[] iArr = this.values;
        if (iArr.length < i) {
            // Grows to at least double the current length; for example, length 8 asked for 10
            // becomes 16, and asked for 20 becomes 20.
            int length = iArr.length * 2;
            if (i <= length) {
                i = length;
            }
            this.values = Arrays.copyOf(iArr, i);
        }
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object build() {
        int[] copyOf = Arrays.copyOf(this.values, this.size);
        return new IntArrayValue(copyOf);
    }
}
