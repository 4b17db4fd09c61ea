/*
 * Immutable ItemState value that pairs a resource id with a file path and compares equal when both
 * fields match.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadFileFinish implements ItemState {
    public final String resId;
    public final String filePath;

    public DownloadFileFinish(String resId, String filePath) {
        super();
        this.resId = resId;
        this.filePath = filePath;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DownloadFileFinish)) {
            return false;
        } else {
            DownloadFileFinish that = (DownloadFileFinish) other;
            if (!Intrinsics.areEqual(this.resId, that.resId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.filePath, that.filePath);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here because hashCode is called on each directly; equal
        // objects give equal hashes since equals compares the same two fields.
        return this.resId.hashCode() * 31 + this.filePath.hashCode();
    }

    @Override
    public final String toString() {
        return "DownloadFileFinish(resId=" + this.resId + ", filePath=" + this.filePath + ')';
    }
}
