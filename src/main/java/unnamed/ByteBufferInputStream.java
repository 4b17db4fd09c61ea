/*
 * Exposes a ByteBuffer as an InputStream. Reads, skips and available work directly on the buffer's
 * position and remaining count, so every holder of that buffer shares one cursor. Mark and reset
 * save and restore the position, and -1 means no mark is set.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {

    public final ByteBuffer buffer;
    public int markPosition;

    public ByteBufferInputStream(ByteBuffer buf) {
        this.buffer = buf;
        this.markPosition = -1;
    }

    @Override
    public final int available() {
        return buffer.remaining();
    }

    @Override
    public final synchronized void mark(int readlimit) {
        // The readlimit argument is ignored. The saved position stays valid until the next mark,
        // because the buffer never discards bytes.
        markPosition = buffer.position();
    }

    @Override
    public final boolean markSupported() {
        return true;
    }

    @Override
    public final int read(byte[] buf, int off, int len) {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // A request longer than what is left is cut short. For example, len 10 with 4 bytes
        // remaining copies 4 bytes and returns 4.
        len = Math.min(len, buffer.remaining());
        buffer.get(buf, off, len);
        return len;
    }

    @Override
    public final synchronized void reset() throws IOException {
        int mark = markPosition;
        if (mark != -1) {
            ((Buffer) buffer).position(mark);
            return;
        }
        throw new IOException("Cannot reset to unset mark position");
    }

    @Override
    public final long skip(long n) {
        if (!buffer.hasRemaining()) {
            return 0;
        }
        long n2 = Math.min(n, (long) buffer.remaining());
        ByteBuffer buffer = this.buffer;
        ((Buffer) buffer).position(buffer.position() + ((int) n2));
        return n2;
    }

    @Override
    public final int read() {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // Masking gives 0..255, so a stored -1 byte comes back as 255 and cannot be mistaken for
        // end of stream.
        return buffer.get() & 255;
    }
}
