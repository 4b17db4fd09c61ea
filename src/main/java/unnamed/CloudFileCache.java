/*
 * Writes a value into the key-value database under a prefixed key with an expiry, and logs each
 * write at debug level.
 */
package unnamed;

import com.bravonex.pridavio.koin.UtKvDatabaseCompatible;
import kotlin.collections.EmptySet;

public final class CloudFileCache {

    public final UtKvDatabaseCompatible kvDatabase;
    public final ToolLogger logger;

    public CloudFileCache(UtKvDatabaseCompatible kvDatabase) {
        this.kvDatabase = kvDatabase;
        // The logger carries no tags.
        this.logger = MiscUtils.createWithTags(EmptySet.INSTANCE, this);
    }

    public final void a(String str, String str2) {
        // Example: str "abc" becomes the key "AiTaskCloudFileCache-abc".
        String concat = "AiTaskCloudFileCache-".concat(str);
        // Cached for one day
        this.kvDatabase.putString(concat, str2, 86400);
        this.logger.printLog("set ".concat(String.valueOf(str)).concat(" -> ").concat(String.valueOf(str2)), LogLevel2.Debug, EmptySet.INSTANCE);
    }
}
