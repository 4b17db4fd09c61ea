/*
 * Upload descriptor pairing a file path and cloud resource id with a mutable custom map; all three
 * take part in equality, hashing and the printed form.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UploadInfo {

    public final Map custom;
    public final String filePath;
    public final String cloudResId;

    /**
     * Both strings must be non-null, since getClass throws otherwise. custom always starts as a
     * new LinkedHashMap.
     */
    public UploadInfo(String filePath, String cloudResId) {
        this.custom = new LinkedHashMap();
        filePath.getClass();
        cloudResId.getClass();
        this.filePath = filePath;
        this.cloudResId = cloudResId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UploadInfo)) return false;
        UploadInfo uploadInfo = (UploadInfo) other;
        if (!java.util.Objects.equals(this.filePath, uploadInfo.filePath)) return false;
        if (!java.util.Objects.equals(this.cloudResId, uploadInfo.cloudResId)) return false;
        // custom is mutable and compared by content, so entries added later change equals and
        // hashCode; an instance used as a hash key must keep custom unchanged.
        if (!java.util.Objects.equals(this.custom, uploadInfo.custom)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines with multiplier 31: (filePath * 31 + cloudResId) * 31 + custom.
        int hash = (this.filePath.hashCode() * 31 + this.cloudResId.hashCode()) * 31;
        return this.custom.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("AiTaskUploadInfo(filePath=").append(this.filePath).append(", cloudResId=").append(this.cloudResId).append(", custom=")
                .append(this.custom)
                .append(")")
                .toString();
    }
}
