package unnamed;

import kotlin.Lazy;

/**
 * The cloud task library's configuration ("LibAConfig"): lazily made services the application
 * sets at start. The library fails with "LibAConfig not initialized" while one it needs is unset.
 */
public final class LibAConfig {
    /**
     * The key-value store of the tasks (an AiTaskKeyValueStore).
     */
    public static Lazy keyValueStore;
}
