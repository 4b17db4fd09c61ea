package unnamed;

import android.content.Context;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * The local version of each downloadable resource list (filters, frames, stickers, ...), kept in
 * the preferences being edited under its "Local...VersionLong" key.
 */
public final class LocalVersionStore {
    public static final LocalVersionStore INSTANCE = new LocalVersionStore();

    public static Object putVersion(Context context, MutablePreferences prefs, String key, long version) {
        prefs.set(PreferencesKeys.longKey(key), version);
        return UnitObject.instance;
    }
}
