package unnamed;

/**
 * The typed access AiTaskKeyValueStore goes through: each read and write goes to the one store it
 * wraps (shared with the owner), putValue writing the value as text.
 */
public final class PrefsWrapper {
    public final PreferenceStore store;

    public PrefsWrapper(PreferenceStore store) {
        this.store = store;
    }

    public void putValue(String key, String value) {
        store.putString(key, value);
    }

    public Float getFloat(String key) {
        return store.getFloat(key);
    }

    public Long getLong(String key) {
        return store.getLong(key);
    }

    public String getString(String key) {
        return store.getString(key);
    }

    public void putFloat(String key, float value) {
        store.putFloat(key, value);
    }

    public void putLong(String key, long value) {
        store.putLong(key, value);
    }
}
