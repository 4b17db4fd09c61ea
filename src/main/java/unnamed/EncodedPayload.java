/*
 * Immutable holder that pairs a version number and a compression flag with a byte payload, keeping
 * the array exactly as it was passed in.
 */
package unnamed;

public final class EncodedPayload {
    public final int version;
    public final byte[] payload;
    public final boolean compressed;

    public EncodedPayload(int version, boolean compressed, byte[] payload) {
        this.version = version;
        this.payload = payload;
        this.compressed = compressed;
    }
}
