package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Opens a named SharedPreferences file on first use. */
public class PreferencesProvider {
    public final Context context;
    public final String name;
    public SharedPreferences preferences;

    /** For a subclass that supplies the preferences itself (get()). */
    protected PreferencesProvider() {
        this.context = null;
        this.name = null;
    }

    public PreferencesProvider(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public synchronized Object get() {
        if (preferences == null) {
            preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return preferences;
    }
}
