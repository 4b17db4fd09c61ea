/*
 * Immutable pair of a long count and a nullable MD5 string, compared, hashed and printed by both
 * fields.
 */
package unnamed;

public final class ChunkedUploadResult {
    public final long lastReceived;
    public final String fileMd5;

    public ChunkedUploadResult(long lastReceived, String fileMd5) {
        this.lastReceived = lastReceived;
        this.fileMd5 = fileMd5;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChunkedUploadResult)) {
            return false;
        }
        ChunkedUploadResult that = (ChunkedUploadResult) obj;
        // A null MD5 equals only another null, through Objects.equals.
        return this.lastReceived == that.lastReceived && java.util.Objects.equals(this.fileMd5, that.fileMd5);
    }

    public final int hashCode() {
        int result = Long.hashCode(this.lastReceived);
        // Long.hashCode XORs the high and low 32 bits. For (5, null) the hash is 5 * 31 + 0 = 155.
        return (result * 31) + (this.fileMd5 == null ? 0 : this.fileMd5.hashCode());
    }

    public final String toString() {
        return "ChunkedUploadResult(lastReceived=" + this.lastReceived + ", fileMd5=" + this.fileMd5 + ")";
    }
}
