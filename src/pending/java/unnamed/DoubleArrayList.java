/*
 * Growable double buffer whose capacity and logical size are tracked separately. toArray copies
 * only the first size values.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleArrayList extends ByteBufferBase {
    public double[] values;
    public int size;

    @Override // unnamed.ByteBufferBase
    public final Object toArray() {
        double[] array = this.values;
        int count = this.size;
        return Arrays.copyOf(array, count);
    }

    @Override // unnamed.ByteBufferBase
    public final void ensureCapacity(int i) {
        double[] array = this.values;
        // Growth at least doubles the array. With length 8, a request for 10 allocates 16, while a
        // request for 40 allocates exactly 40.
        if (array.length < i) {
            int length = array.length * 2;
            if (i < length) {
                i = length;
            }
            double[] copyOf = Arrays.copyOf(array, i);
            this.values = copyOf;
        }
    }

    @Override // unnamed.ByteBufferBase
    public final int size() {
        return this.size;
    }
}
