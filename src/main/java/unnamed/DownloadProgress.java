/*
 * Immutable value pairing a resource id with its download progress, with value-based equality so
 * that two identical updates compare equal.
 */
package unnamed;

public final class DownloadProgress implements ItemState {
    public final String resId;
    public final double progress;

    public DownloadProgress(String resId, double progress) {
        this.resId = resId;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadProgress)) {
            return false;
        }
        DownloadProgress progress = (DownloadProgress) other;
        if (!java.util.Objects.equals(resId, progress.resId)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode.
        return Double.compare(this.progress, progress.progress) == 0;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null resId, although equals accepts a null one.
        return Double.hashCode(progress) + (resId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DownloadFileProcess(resId=" + resId + ", progress=" + progress + ")";
    }
}
