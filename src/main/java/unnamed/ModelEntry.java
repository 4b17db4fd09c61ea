package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A remote config the start-up pre-download fetches (DataPreDownloadManager.defaultModels): its
 * config id and the function that records the fetched version in the local preferences
 * (a VersionValueFunction).
 */
public final class ModelEntry {
    public final int configId;
    public final Function1 versionUpdater;

    public ModelEntry(int configId, Function1 versionUpdater) {
        this.configId = configId;
        this.versionUpdater = versionUpdater;
    }
}
