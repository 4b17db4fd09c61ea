/*
 * Growable byte array that tracks how many bytes are in use; snapshot copies only the first size
 * bytes.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayGrowBuffer extends ByteBufferBase {
    public byte[] buffer;
    public int size;

    @Override
    public final Object snapshot() {
        return Arrays.copyOf(this.buffer, this.size);
    }

    @Override
    public final void ensureCapacity(int n) {
        byte[] bArr = this.buffer;
        if (bArr.length < n) {
            // Grows to double the current length, or to n if that is larger. For example, with
            // length 8, n 20 gives 20 and n 10 gives 16.
            int length = bArr.length * 2;
            if (n >= length) {
                length = n;
            }
            this.buffer = Arrays.copyOf(bArr, length);
        }
    }

    @Override
    public final int currentSize() {
        return this.size;
    }
}
