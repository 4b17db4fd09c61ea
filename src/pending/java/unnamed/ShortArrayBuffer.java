/*
 * Growable short array whose first size entries are the content; snapshot copies out exactly those
 * entries.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuffer extends ByteBufferBase {
    public short[] data;
    public int size;

    @Override
    public final Object snapshot() {
        return new ShortArraySnapshot(Arrays.copyOf(this.data, this.size));
    }

    @Override
    public final void ensureCapacity(int needed) {
        short[] dataBits = this.data;
        if (dataBits.length < needed) {
            // Grows to at least double the length: length 4 needing 5 becomes 8, while needing 20
            // becomes 20; size itself is not changed here.
            int newSize = Math.max(needed, dataBits.length * 2);
            this.data = Arrays.copyOf(this.data, newSize);
        }
    }

    @Override
    public final int size() {
        return this.size;
    }
}
