/*
 * Counts bytes written instead of storing them: every write overload only adds to the public
 * byteCount field.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {

    public long byteCount = 0;

    @Override
    public void write(byte[] bytes, int off, int len) {
        // Bounds are checked before counting. The end < 0 test catches int overflow of off + len,
        // for example off 1 with len Integer.MAX_VALUE.
        if (off >= 0 && off <= bytes.length && len >= 0) {
            int end = off + len;
            if (end <= bytes.length && end >= 0) {
                this.byteCount += (long) len;
                return;
            }
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public void write(byte[] bytes) {
        long length = this.byteCount;
        this.byteCount = ((long) bytes.length) + length;
    }

    @Override
    public void write(int i) {
        this.byteCount++;
    }
}
