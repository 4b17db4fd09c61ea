/*
 * Value holder for an upload response body and an optional file MD5, with equality and hashing
 * based on both fields.
 */
package unnamed;

public final class FullUploadResult {
    public final String body;
    public final String fileMd5;

    public FullUploadResult(String body, String fileMd5) {
        this.body = body;
        this.fileMd5 = fileMd5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FullUploadResult) {
                FullUploadResult fullUploadResult = (FullUploadResult) obj;
                // body must be non-null; fileMd5 may be null, and two null values count as equal.
                return this.body.equals(fullUploadResult.body) && java.util.Objects.equals(this.fileMd5, fullUploadResult.fileMd5);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the body hash plus the MD5 hash, or plus 0 when the MD5 is null.
        int hashCode = this.body.hashCode() * 31;
        String str = this.fileMd5;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return StringConcat.concat("FullUploadResult(body=", this.body, ", fileMd5=", this.fileMd5, ")");
    }
}
