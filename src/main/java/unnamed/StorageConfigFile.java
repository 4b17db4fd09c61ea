package unnamed;

import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * The network storage config asset as Gson reads it: a version and the per-model storage configs.
 */
public final class StorageConfigFile {
    @SerializedName("version")
    public int version;
    @SerializedName("configs")
    public List<RemoteStorageConfig> configs;
}
