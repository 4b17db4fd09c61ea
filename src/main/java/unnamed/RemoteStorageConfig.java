/*
 * Gson-mapped settings naming a model, two parallel sets of bucket, CDN and storage entries, a
 * timeout in milliseconds, and upload and download path lists.
 */
package unnamed;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class RemoteStorageConfig {
    @SerializedName("model")
    public String model;
    @SerializedName("bucket_name")
    public String bucketName;
    @SerializedName("bucket_name2")
    public String bucketName2;
    @SerializedName("download_cdn")
    public String downloadCdn;
    @SerializedName("download_cdn2")
    public String downloadCdn2;
    @SerializedName("download_storage")
    public List<String> downloadStorage;
    @SerializedName("download_storage2")
    public List<String> downloadStorage2;
    /**
     * A field missing from the JSON leaves this at 0 and the reference fields at null.
     */
    @SerializedName("firebase_timeout_ms")
    public long firebaseTimeoutMs;
    @SerializedName("upload")
    public List<String> uploadPaths;
    @SerializedName("download")
    public List<String> downloadPaths;
}
