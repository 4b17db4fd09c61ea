// Stand-in for a path resolver with its cache internals that StorageConfigManager case apply names; nothing in the app creates that case.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Resolves keys to paths; cache keeps the last answer per key. */
public abstract class PathResolver {
    public final Map<String, String> cache = new HashMap<>();

    public abstract String resolve(String key);
}
