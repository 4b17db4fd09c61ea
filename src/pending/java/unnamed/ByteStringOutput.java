/*
 * OutputStream that gathers written bytes into a list of ByteString chunks plus one current
 * buffer, and joins them in toByteString. Writes fill buffer from position. When it runs out, the
 * full buffer goes into flushedChunks and a new one is allocated, sized up to half the bytes
 * flushed so far. flushedCount plus position is the total written, and writes and toByteString are
 * synchronized on the instance.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;

public final class ByteStringOutput extends OutputStream {
    public static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * Bytes at indexes below position are written but not yet in a chunk.
     */
    public byte[] buffer;
    public final int initialCapacity;
    /**
     * Count of bytes already moved into flushedChunks.
     */
    public int flushedCount;
    public final ArrayList flushedChunks;

    public int position;

    public ByteStringOutput() {
        this.initialCapacity = 128;
        this.flushedChunks = new ArrayList<ByteString>();
        this.buffer = new byte[this.initialCapacity];
    }

    /**
     * In both write paths the buffer is full when this runs. The new size is the largest of 128,
     * minSize and half the flushed total. Example: with 384 bytes flushed, a one-byte write gets a
     * 192-byte buffer.
     */
    public final void allocateBuffer(int minSize) {
        ByteString chunk = new LiteralByteString(this.buffer);
        this.flushedChunks.add(chunk);
        this.flushedCount += this.buffer.length;
        int newBufferLength = Math.max(this.initialCapacity, Math.max(minSize, this.flushedCount >>> 1));
        this.buffer = new byte[newBufferLength];
        this.position = 0;
    }

    public final void flushBuffer() {
        // A partly filled buffer has its used prefix copied into a new chunk and is then reused
        // from position 0; a full one is added whole and replaced by EMPTY_BYTES, so the next
        // write allocates. With room left and position 0, no chunk is added.
        if (this.position < this.buffer.length) {
            if (this.position > 0) {
                byte[] newBuffer = new byte[this.position];
                System.arraycopy(buffer, 0, newBuffer, 0, Math.min(this.buffer.length, this.position));
                ByteString chunk = new LiteralByteString(newBuffer);
                this.flushedChunks.add(chunk);
            }
        } else {
            ByteString chunk = new LiteralByteString(this.buffer);
            this.flushedChunks.add(chunk);
            this.buffer = EMPTY_BYTES;
        }
        this.flushedCount += this.position;
        this.position = 0;
    }

    @Override
    public final synchronized void write(int b) {
        if (this.position == this.buffer.length) {
            allocateBuffer(1);
        }

        this.buffer[this.position++] = (byte) b;
    }

    @Override
    public final synchronized void write(byte[] data, int offset, int length) {
        // Example: a 128-byte buffer at position 100 takes 50 bytes by copying 28 here, then
        // allocateBuffer(22), leaving the other 22 at the start of the new buffer.
        if (length <= buffer.length - this.position) {
            System.arraycopy(data, offset, buffer, this.position, length);
            this.position += length;
        } else {
            // We can't fit it all into the current buffer.
            int copyLength = this.buffer.length - this.position;
            System.arraycopy(data, offset, buffer, this.position, copyLength);
            length -= copyLength;
            offset += copyLength;

            // Start a new buffer big enough for the remainder.
            allocateBuffer(length);
            System.arraycopy(data, offset, this.buffer, 0, length);
            this.position = length;
        }
    }

    /**
     * Pending bytes are flushed first, so the result includes everything written; it is EMPTY when
     * no chunks exist, otherwise a balanced concatenation of all chunks.
     */
    public final synchronized ByteString toByteString() {
        flushBuffer();
        if (this.flushedChunks == null) {
            ArrayList<ByteString> copy = new ArrayList<ByteString>();
            for (Object o : this.flushedChunks) {
                copy.add((ByteString) o);
            }
            return flushedChunks.isEmpty() ? ByteString.EMPTY : ByteString.balancedConcat(copy.iterator(), copy.size());
        } else {
            return flushedChunks.isEmpty() ? ByteString.EMPTY : ByteString.balancedConcat(this.flushedChunks.iterator(),
                    flushedChunks.size());
        }
    }

    @Override
    public final String toString() {
        // The identity hash is taken outside the lock; flushedCount and position are read together
        // under it.
        String str = Integer.toHexString(System.identityHashCode(this));
        synchronized (this) {
            int i = this.flushedCount + this.position;
            return String.format("<ByteString.Output@%s size=%d>", str, i);
        }
    }
}
