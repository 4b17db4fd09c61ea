// Stand-in for ExoPlayer internals (a parsable byte array) that MultiTypeHolder case 12 and the player copies (SegmentQueue, OggOpusReader) name; nothing in the app creates those cases.
package unnamed;

/** Bytes with a read position and a limit; reads are big-endian. */
public final class Callback {
    public byte[] data;
    public int position;
    public int limit;

    public Callback() {
        this.data = new byte[0];
    }

    public Callback(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public Callback(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    /** Makes room for limit bytes (keeping the array when it is large enough) and reads from 0. */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.limit = limit;
        this.position = 0;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /** Copies length bytes from offset past the read position into buffer, without moving it. */
    public void peekFully(int offset, int length, byte[] buffer) {
        System.arraycopy(data, position + offset, buffer, 0, length);
    }

    /** Takes data as the bytes, limit of them readable, reading from 0. */
    public void resetData(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    /** As reset(int). */
    public void resetLimit(int limit) {
        reset(limit);
    }

    public void skipBytes(int length) {
        position += length;
    }

    /** As skipBytes. */
    public void skipFully(int length) {
        skipBytes(length);
    }

    /** Reads length bytes into dest from offset on. */
    public void readBytes(int offset, int length, byte[] dest) {
        System.arraycopy(data, position, dest, offset, length);
        position += length;
    }

    public int readUnsignedInt24() {
        return (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readInt() {
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }
}
