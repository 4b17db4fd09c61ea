/*
 * Immutable message carrying an upload's info, a progress value and a custom map that always
 * starts empty. Equality and hashCode both combine all three fields; progress is compared with
 * Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Progress extends Message2 {

    public final UploadInfo info;
    public final Map custom;
    public final double progress;

    public Progress(UploadInfo info, double progress) {
        // custom is always a fresh default instance, so equality between two instances depends on
        // the map's equals.
        Map customData = new LinkedHashMap();
        // Throws NullPointerException on a null info before any field is assigned.
        info.getClass();
        this.info = info;
        this.custom = customData;
        this.progress = progress;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Progress)) {
            return false;
        } else {
            Progress that = (Progress) other;
            if (!java.util.Objects.equals(this.info, that.info)) {
                return false;
            } else if (!java.util.Objects.equals(this.custom, that.custom)) {
                return false;
            } else {
                return Double.compare(this.progress, that.progress) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        // Computed as (info hash × 31 + custom hash) × 31 + progress hash; with info hash 1, the
        // empty map (hash 0) and progress 0.0 (hash 0), the result is 31.
        return Double.valueOf(this.progress).hashCode() + ((this.info.hashCode() * 31 + this.custom.hashCode()) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Progress(info=");
        builder.append(this.info);
        builder.append(", custom=");
        builder.append(this.custom);
        builder.append(", progress=");
        builder.append(this.progress);
        builder.append(')');
        return builder.toString();
    }
}
