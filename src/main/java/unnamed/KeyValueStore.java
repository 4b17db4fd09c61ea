/*
 * Typed key-value storage whose getters return boxed types, which allows null results.
 */
package unnamed;

public interface KeyValueStore {

    Float getFloat(String key);

    Long getLong(String key);

    String getString(String key);

    void putFloat(String key, float value);

    void putLong(String key, long value);

    void putString(String key, String value);

    void remove(String key);
}
