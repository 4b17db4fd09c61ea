/*
 * A key-value store backed by the platform SharedPreferences file named after the MMKV id. It acts
 * as both the preferences and their editor, so callers that get an editor from edit() write
 * through the put methods below. Each put opens its own platform editor and applies it at once.
 * Because of that, apply and commit have nothing left to write. Change listeners are registered on
 * the same platform preferences, so they hear every write made here.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The store used when MMKV can't be opened: the platform SharedPreferences file of the same id.
 * Each write is applied at once, so it reads back like the MMKV store.
 */
public final class MmkvFallbackStore extends MmkvStore {
    public final SharedPreferences prefs;

    public MmkvFallbackStore(Context context, String mmapId) {
        // MODE_PRIVATE keeps the file to this app. Within one process the platform returns the
        // same preferences object for the same name, so other readers of this id see these writes.
        prefs = context.getSharedPreferences(mmapId, Context.MODE_PRIVATE);
    }

    @Override
    public final Set getKeys() {
        // The key set is copied into a new HashSet, so callers may change the result without
        // touching the preferences' own map.
        return new HashSet(prefs.getAll().keySet());
    }

    @Override
    public final Map<String, ?> getAll() {
        return prefs.getAll();
    }

    @Override
    public final String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    @Override
    public final Set<String> getStringSet(String key, Set<String> defValues) {
        return prefs.getStringSet(key, defValues);
    }

    @Override
    public final int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    @Override
    public final long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    @Override
    public final float getFloat(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    @Override
    public final boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    @Override
    public final boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public final SharedPreferences.Editor edit() {
        // The store is its own editor, so every later put, remove or clear goes straight to the
        // platform file.
        return this;
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public final SharedPreferences.Editor putString(String key, String value) {
        // Each write uses a separate platform editor, so a chain of puts is several separate
        // writes, not one batch. The in-memory value is set before the call returns, while the
        // disk write happens later.
        prefs.edit().putString(key, value).apply();
        return this;
    }

    @Override
    public final SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        prefs.edit().putStringSet(key, values).apply();
        return this;
    }

    @Override
    public final SharedPreferences.Editor putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return this;
    }

    @Override
    public final SharedPreferences.Editor putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return this;
    }

    @Override
    public final SharedPreferences.Editor putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
        return this;
    }

    @Override
    public final SharedPreferences.Editor putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return this;
    }

    @Override
    public final SharedPreferences.Editor remove(String key) {
        prefs.edit().remove(key).apply();
        return this;
    }

    @Override
    public final SharedPreferences.Editor clear() {
        // Removes every key in this id's file.
        prefs.edit().clear().apply();
        return this;
    }

    @Override
    public final boolean commit() {
        // Every change was already applied when it was made, so there is nothing to write here and
        // success is reported.
        return true;
    }

    @Override
    public final void apply() {
    }
}
