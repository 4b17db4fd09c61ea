/*
 * Implements UtKvDatabaseCompatible on top of a lazily opened SharedPreferences, returning null
 * for any absent key instead of a type default. putString with expireTime also stores two sidecar
 * entries: the start time and a duration in seconds. getString treats the value as absent once
 * that duration has passed. The two-argument putString clears those sidecars, so an older expiry
 * doesn't apply to the new value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravonex.pridavio.koin.UtKvDatabaseCompatible;

import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PrefsKeyValueStore implements UtKvDatabaseCompatible {
    public final Context context;
    public final Lazy preferences;

    public PrefsKeyValueStore(Context context) {
        this.context = context;
        // The preferences are created on the first getPreferences call, not in the constructor.
        this.preferences = LazyKt.lazy(new DispatchFunction(11, this));
    }

    /**
     * Key of the sidecar int holding a string's lifetime in seconds.
     */
    public static String expireDurationKey(String key) {
        return ModelPathUtils.concat(key, "-expireDuration");
    }

    /**
     * Key of the sidecar long holding the time in milliseconds when the string was stored.
     */
    public static String expireStartTimeKey(String key) {
        return ModelPathUtils.concat(key, "-expireStartTime");
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferences.getValue();
    }

    @Override
    public final Boolean getBoolean(String key) {
        key.getClass();
        // contains is checked first so a missing key yields null rather than false; the other
        // getters follow the same rule.
        return getPreferences().contains(key) ? Boolean.valueOf(getPreferences().getBoolean(key, false)) : null;
    }

    @Override
    public final Float getFloat(String key) {
        key.getClass();
        return getPreferences().contains(key) ? Float.valueOf(getPreferences().getFloat(key, 0.0f)) : null;
    }

    @Override
    public final Integer getInt(String key) {
        key.getClass();
        return getPreferences().contains(key) ? Integer.valueOf(getPreferences().getInt(key, 0)) : null;
    }

    @Override
    public final Long getLong(String key) {
        key.getClass();
        return getPreferences().contains(key) ? Long.valueOf(getPreferences().getLong(key, 0L)) : null;
    }

    @Override
    public final String getString(String key) {
        String value = null;
        key.getClass();
        boolean translated = getPreferences().contains(key);
        if (translated) {
            int expireDuration = getPreferences().getInt(expireDurationKey(key), 0);
            long expireStartTime = getPreferences().getLong(expireStartTimeKey(key), 0L);
            // Both sidecar values must be positive, so a zero or negative expireTime, or a value
            // with no sidecars, never expires. Example: duration 60 and start 1,000,000 ms, read
            // at 1,070,000 ms, gives elapsed 70,000, which exceeds 60,000, so null is returned.
            // The expired entry stays stored.
            boolean shouldClear = expireDuration > 0 && expireStartTime > 0;
            if (shouldClear) {
                long currentTime = System.currentTimeMillis();
                long elapsed = Math.abs(currentTime - expireStartTime);
                // abs counts a clock moved backwards as elapsed time too. The multiply is done in
                // long, so large durations don't overflow int.
                shouldClear = elapsed > expireDuration * 1000L;
            }
            if (!shouldClear) {
                value = getPreferences().getString(key, "");
            }
        }
        return value;
    }

    @Override
    public final Set getStringSet(String key) {
        key.getClass();
        Set set = null;
        if (getPreferences().contains(key)) {
            Set defaultSet = kotlin.collections.EmptySet.INSTANCE;
            set = getPreferences().getStringSet(key, defaultSet);
        }
        return set;
    }

    @Override
    public final void putBoolean(String key, boolean value) {
        key.getClass();
        getPreferences().edit().putBoolean(key, value).apply();
    }

    @Override
    public final void putFloat(String key, float value) {
        key.getClass();
        getPreferences().edit().putFloat(key, value).apply();
    }

    @Override
    public final void putInt(String key, int value) {
        key.getClass();
        getPreferences().edit().putInt(key, value).apply();
    }

    @Override
    public final void putLong(String key, long value) {
        key.getClass();
        getPreferences().edit().putLong(key, value).apply();
    }

    @Override
    public final void putString(String key, String value, int expireTime) {
        key.getClass();
        value.getClass();

        SharedPreferences prefs = getPreferences();
        prefs.getClass();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);

        // The start time is taken at write time, so rewriting a key restarts its lifetime.
        long currentTimeMillis = System.currentTimeMillis();
        String startTimeKey = expireStartTimeKey(key);
        editor.putLong(startTimeKey, currentTimeMillis);

        String durationKey = expireDurationKey(key);
        editor.putInt(durationKey, expireTime);
        editor.apply();
    }

    @Override
    public final void putStringSet(String key, Set value) {
        key.getClass();
        value.getClass();
        getPreferences().edit().putStringSet(key, value).apply();
    }

    @Override
    public final void remove(String key) {
        key.getClass();
        // Only the main entry is removed. Its expiry sidecars remain until a later putString
        // overwrites or clears them.
        getPreferences().edit().remove(key).apply();
    }

    @Override
    public final void putString(String key, String value) {
        key.getClass();
        value.getClass();

        SharedPreferences prefs = getPreferences();
        prefs.getClass();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.remove(expireDurationKey(key));
        editor.remove(expireStartTimeKey(key));
        editor.apply();
    }
}
