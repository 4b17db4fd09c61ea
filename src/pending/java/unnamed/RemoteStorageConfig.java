package unnamed;

import java.util.List;

public final class RemoteStorageConfig {
    @JsonName("model")
    public String model;
    @JsonName("bucket_name")
    public String bucketName;
    @JsonName("bucket_name2")
    public String bucketName2;
    @JsonName("download_cdn")
    public String downloadCdn;
    @JsonName("download_cdn2")
    public String downloadCdn2;
    @JsonName("download_storage")
    public List<String> downloadStorage;
    @JsonName("download_storage2")
    public List<String> downloadStorage2;
    @JsonName("firebase_timeout_ms")
    public long firebaseTimeoutMs;
    @JsonName("upload")
    public List<String> uploadPaths;
    @JsonName("download")
    public List<String> downloadPaths;
}
