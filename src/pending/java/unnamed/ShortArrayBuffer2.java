/*
 * Growable short array that counts its used elements in size; snapshot copies only the first size
 * elements.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuffer2 extends ByteBufferBase {
    public short[] buffer;
    public int size;

    @Override
    public final Object snapshot() {
        return Arrays.copyOf(buffer, size);
    }
    @Override
    public final void ensureCapacity(int minCapacity) {
        short[] buffer = this.buffer;
        if (buffer.length < minCapacity) {
            // The capacity doubles unless more is needed: length 8 and minCapacity 10 give 16,
            // while minCapacity 20 gives 20.
            int newCapacity = buffer.length * 2;
            this.buffer = Arrays.copyOf(buffer, minCapacity < newCapacity ? newCapacity : minCapacity);
        }
    }

    @Override
    public final int count() {
        return size;
    }
}
