package unnamed;

public final class UploadInfo {

    public final CustomData custom;
    public final String filePath;
    public final String cloudResId;

    /**
     * Both strings must be non-null, since getClass throws otherwise. custom always starts as a
     * new CustomData.
     */
    public UploadInfo(String filePath, String cloudResId) {
        this.custom = new CustomData();
        filePath.getClass();
        cloudResId.getClass();
        this.filePath = filePath;
        this.cloudResId = cloudResId;
    }

    /**
     * All three fields take part in both equality and hashing. Keep the two methods in step when
     * adding fields.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UploadInfo)) return false;
        UploadInfo uploadInfo = (UploadInfo) other;
        if (!ObjectsUtil.areEqual(this.filePath, uploadInfo.filePath)) return false;
        if (!ObjectsUtil.areEqual(this.cloudResId, uploadInfo.cloudResId)) return false;
        if (!ObjectsUtil.areEqual(this.custom, uploadInfo.custom)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = HashUtils.addHash(this.filePath.hashCode() * 31, 31, this.cloudResId);
        return this.custom.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return HashUtils2.buildPrefix("AiTaskUploadInfo(filePath=", this.filePath, ", cloudResId=", this.cloudResId, ", custom=")
                .append(this.custom)
                .append(")")
                .toString();
    }
}
