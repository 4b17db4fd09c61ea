package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Reads the app's shared preferences (SuspendTaskRunner case 0: the mute settings). */
public final class PrefUtils {
    private PrefUtils() {
    }

    /** The default preferences file, as PreferenceManager names it. */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** An int from the named file, or from the default file when name is null. */
    public static int getInt(Context context, String name, String key, int defValue) {
        SharedPreferences prefs = name == null ? getPreferences(context) : context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return prefs.getInt(key, defValue);
    }
}
