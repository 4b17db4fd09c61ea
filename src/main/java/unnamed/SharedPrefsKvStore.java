/*
 * Implements the key-value store interface over an MMKV-backed preferences object that is created
 * lazily on first use. Getters first ask MMKV whether the key exists and return null when it does
 * not, so callers can tell a missing entry from a stored default. Writes and removals go through
 * the preferences wrapper rather than to MMKV directly.
 */
package unnamed;

import com.bravonex.pridavio.koin.UtKvDatabaseCompatible;

import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptySet;

public final class SharedPrefsKvStore implements UtKvDatabaseCompatible {
    public final Lazy prefsLazy;

    public SharedPrefsKvStore() {
        MiscUtils.createWithTags(EmptySet.INSTANCE, this);
        // Kotlin's lazy defaults to synchronized mode, so the preferences object is built once, on
        // the first getPrefs call from any thread.
        this.prefsLazy = LazyKt.lazy(new ServiceProvider2(20));
    }

    public final MmkvSharedPreferences getPrefs() {
        // Each call goes through the Lazy. Getters call it twice but always receive the same
        // instance.
        return (MmkvSharedPreferences) this.prefsLazy.getValue();
    }

    @Override
    public Boolean getBoolean(String key) {
        // Calling getClass on the key is a null check. A null key throws NullPointerException
        // before storage is touched, and every method uses the same guard.
        key.getClass();
        if (getPrefs().mmkv.contains(key)) {
            boolean boo;
            MmkvSharedPreferences prefs = getPrefs();
            // In this getter and the others, the default argument is not what callers see for a
            // missing key, because the contains check returns null first.
            boo = prefs.mmkv.getBoolean(key, false);
            return boo;
        }
        return null;
    }

    @Override
    public Float getFloat(String key) {
        key.getClass();
        if (getPrefs().mmkv.contains(key)) {
            float result;
            MmkvSharedPreferences prefs = getPrefs();
            result = prefs.mmkv.getFloat(key, -1.0f);
            return result;
        }
        return null;
    }

    @Override
    public Integer getInt(String key) {
        key.getClass();
        if (getPrefs().mmkv.contains(key)) {
            int result;
            MmkvSharedPreferences prefs = getPrefs();
            result = prefs.mmkv.getInt(key, -1);
            return result;
        }
        return null;
    }

    @Override
    public Long getLong(String key) {
        key.getClass();
        if (getPrefs().mmkv.contains(key)) {
            long result;
            MmkvSharedPreferences prefs = getPrefs();
            result = prefs.mmkv.getLong(key, -1L);
            return result;
        }
        return null;
    }

    @Override
    public String getString(String key) {
        key.getClass();
        if (getPrefs().mmkv.contains(key)) {
            String result;
            MmkvSharedPreferences prefs = getPrefs();
            result = prefs.mmkv.getString(key, "");
            return result;
        }
        return null;
    }

    @Override
    public Set getStringSet(String key) {
        key.getClass();
        if (getPrefs().mmkv.contains(key)) {
            Set set;
            MmkvSharedPreferences prefs = getPrefs();
            Set tag = EmptySet.INSTANCE;
            set = prefs.mmkv.getStringSet(key, tag);
            return set;
        }
        return null;
    }

    @Override
    public void putBoolean(String key, boolean value) {
        key.getClass();
        MmkvSharedPreferences prefs = getPrefs();
        prefs.putBoolean(key, value);
    }

    @Override
    public void putFloat(String key, float value) {
        key.getClass();
        MmkvSharedPreferences prefs = getPrefs();
        prefs.putFloat(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        key.getClass();
        MmkvSharedPreferences prefs = getPrefs();
        prefs.putInt(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        key.getClass();
        MmkvSharedPreferences prefs = getPrefs();
        prefs.putLong(key, value);
    }

    @Override
    public void putString(String key, String value) {
        key.getClass();
        // The value is checked as well, so putString and putStringSet reject a null value as well
        // as a null key.
        value.getClass();
        MmkvSharedPreferences prefs = getPrefs();
        prefs.putString(key, value);
    }

    @Override
    public void putStringSet(String key, Set set) {
        key.getClass();
        set.getClass();
        MmkvSharedPreferences prefs = getPrefs();
        prefs.putStringSet(key, set);
    }

    @Override
    public void remove(String key) {
        key.getClass();
        MmkvSharedPreferences prefs = getPrefs();
        prefs.remove(key);
    }

    @Override
    public void putString(String key, String value, int expireTime) {
        key.getClass();
        value.getClass();
    }
}
