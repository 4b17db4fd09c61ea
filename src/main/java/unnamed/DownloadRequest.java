package unnamed;

/** One file to fetch from the cloud: where it goes and its cloud id (SuspendTaskRunner case 2 logs both). */
public final class DownloadRequest {
    public final String filePath;
    public final String cloudId;

    public DownloadRequest(String filePath, String cloudId) {
        this.filePath = filePath;
        this.cloudId = cloudId;
    }
}
