// A key-to-path resolver with its cache, as StorageConfigManager's apply case uses it; written from that caller.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Resolves keys to paths; cache keeps the last answer per key. */
public abstract class PathResolver {
    public final Map<String, String> cache = new HashMap<>();

    public abstract String resolve(String key);
}
