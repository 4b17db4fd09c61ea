package unnamed

/**
 * Holds RequestThrottle's upload settings. Nothing is stored yet, so the first load gives empty
 * settings (no limit); update replaces them with what the transform returns.
 */
class RemoteSourceImpl {

    @Volatile
    private var current: CachedConfig = CachedConfig(null, null)

    suspend fun loadConfig(): CachedConfig = current

    suspend fun update(transform: suspend (CachedConfig) -> CachedConfig) {
        current = transform(current)
    }
}
