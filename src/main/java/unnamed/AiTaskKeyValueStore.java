/*
 * Gives typed get and put access to a key-value store backed by a PreferenceStore, whose prefs the
 * constructor points at the "ai_task_kv" storage. The float, long and String reads and the float,
 * long and putValue writes go through PrefsWrapper methods. putString and remove skip those
 * methods and act on the wrapper's store field directly.
 */
package unnamed;

import android.content.Context;

/**
 * 用于在SDK特定存储中存储键值对
 */
public final class AiTaskKeyValueStore implements KeyValueStoreApi {

    public final PreferenceStore store;
    public final PrefsWrapper wrapper;

    /**
     * 创建AiTaskKeyValueStore实例
     *
     * @param context Android上下文
     */
    public AiTaskKeyValueStore(Context context) {
        // The MMKV backend is attached under "ai_task_kv". If that throws, the error is dropped
        // and prefs keeps whatever PreferenceStore set.
        this.store = new PreferenceStore(context);
        try {
            this.store.prefs = MmkvFactory.getInstance(context, "ai_task_kv");
        } catch (Throwable ignored) {
        }
        // The wrapper is built last, once store.prefs holds whichever backend the try block left,
        // and every method below reaches storage through it.
        this.wrapper = new PrefsWrapper(this.store);
    }

    @Override
    public final void putValue(String key, String value) {
        this.wrapper.putValue(key, value);
    }

    @Override
    public final Float getFloat(String key) {
        return this.wrapper.getFloat(key);
    }

    @Override
    public final Long getLong(String key) {
        return this.wrapper.getLong(key);
    }

    @Override
    public final String getString(String key) {
        return this.wrapper.getString(key);
    }

    @Override
    public final void putFloat(String key, float value) {
        this.wrapper.putFloat(key, value);
    }

    @Override
    public final void putLong(String key, long value) {
        this.wrapper.putLong(key, value);
    }

    @Override
    public final void putString(String key, String str) {
        this.wrapper.store.putString(key, str);
    }

    @Override
    public final void remove(String key) {
        this.wrapper.store.remove(key);
    }
}
