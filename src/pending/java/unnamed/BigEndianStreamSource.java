/*
 * A StreamSourceBase subclass that only forwards its constructor arguments, plus a helper that
 * reads four bytes as a big-endian int.
 */
package unnamed;

public final class BigEndianStreamSource extends StreamSourceBase {
    /**
     * offset + 3 must lie inside data. For example, bytes 01 02 03 04 give 0x01020304.
     */
    public static int readBigEndianInt(int offset, byte[] data) {
        return (data[offset] & 0xFF) << 24 |
                (data[offset + 1] & 0xFF) << 16 |
                (data[offset + 2] & 0xFF) << 8 |
                data[offset + 3] & 0xFF;
    }

    public BigEndianStreamSource(UpstreamHandle upstream, SessionFactory2 downstream, long flags, long accessFlags, long offset, long length, long startOffset, int sourceType) {
        super(upstream, downstream, flags, accessFlags, offset, length, startOffset, sourceType);
    }
}
