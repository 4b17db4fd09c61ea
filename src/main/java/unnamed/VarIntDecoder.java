// Stand-in for ExoPlayer internals that MultiTypeHandler case (Matroska block reader) names; nothing in the app creates that case.
package unnamed;

/** Reads an EBML variable-length integer; lastLength is the byte length of the last one read. */
public final class VarIntDecoder {
    public final byte[] scratch = new byte[8];
    public int lastLength;

    /**
     * The next varint of at most maximumLength bytes, its length marker removed when removeMask is
     * set; -1 when the first byte carries no length marker.
     */
    public long readUnsignedVarint(DataInputSource input, boolean allowEndOfInput, boolean removeMask, int maximumLength) {
        input.readFully(this.scratch, 0, 1);
        int first = this.scratch[0] & 0xFF;
        int length = 0;
        for (int i = 0; i < maximumLength; i++) {
            if ((first & (0x80 >> i)) != 0) {
                length = i + 1;
                break;
            }
        }
        if (length == 0) {
            return -1L;
        }
        if (length > 1) {
            input.readFully(this.scratch, 1, length - 1);
        }
        long value = removeMask ? first & ~(0x80 >> (length - 1)) : first;
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (this.scratch[i] & 0xFF);
        }
        this.lastLength = length;
        return value;
    }
}
