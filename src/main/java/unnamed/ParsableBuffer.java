// Stand-in for ExoPlayer internals that MultiTypeHandler case (Matroska block reader) names; nothing in the app creates that case.
package unnamed;

/** A byte buffer read from the front (ExoPlayer's ParsableByteArray with its data array open). */
public final class ParsableBuffer {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    public ParsableBuffer(int size) {
        this.data = new byte[size];
        this.limit = size;
    }

    /** Empties the buffer for limit bytes, growing the array when it is smaller. */
    public void reset(int limit) {
        if (this.data.length < limit) {
            this.data = new byte[limit];
        }
        this.position = 0;
        this.limit = limit;
    }

    public int limit() {
        return this.limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** The next four bytes as a big-endian unsigned int. */
    public long readUnsignedInt() {
        long value = ((this.data[this.position] & 0xFFL) << 24) | ((this.data[this.position + 1] & 0xFFL) << 16)
                | ((this.data[this.position + 2] & 0xFFL) << 8) | (this.data[this.position + 3] & 0xFFL);
        this.position += 4;
        return value;
    }
}
