package unnamed;

/** One file to send to the cloud: its local path and its cloud id (SuspendTaskRunner case 4 logs both). */
public final class UploadRequest {
    public final String filePath;
    public final String cloudId;

    public UploadRequest(String filePath, String cloudId) {
        this.filePath = filePath;
        this.cloudId = cloudId;
    }
}
