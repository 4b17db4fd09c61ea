package unnamed;

/**
 * A key-value store of an SDK's own data (AiTaskKeyValueStore, LibAConfig.keyValueStore): the
 * store's reads and writes, and putValue, which stores a text value under its key.
 */
public interface KeyValueStoreApi extends KeyValueStore {
    void putValue(String key, String value);
}
