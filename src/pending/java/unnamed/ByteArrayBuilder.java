/*
 * Growable byte buffer: ensureCapacity doubles it or jumps to the requested size, and build copies
 * the first position bytes into a ByteArrayWrapper.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBuilder extends ArrayAccumulator {
    public byte[] buffer;
    public int position;

    @Override
    public final Object build() {
        byte[] b = Arrays.copyOf(this.buffer, this.position);
        return new ByteArrayWrapper(b);
    }

    @Override
    public final void ensureCapacity(int i) {
        byte[] b = this.buffer;
        if (b.length < i) {
            // Example: length 8 with request 10 gives 16, request 20 gives 20, and an empty buffer
            // grows straight to the request.
            int length = b.length << 1;
            if (i >= length) {
                length = i;
            }
            this.buffer = Arrays.copyOf(b, length);
        }
    }

    @Override
    public final int getPosition() {
        return this.position;
    }
}
