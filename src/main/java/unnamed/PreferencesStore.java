package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The heartbeat storage of one Firebase app: a preferences file named after the app's key. */
public class PreferencesStore {
    public final SharedPreferences preferences;

    public PreferencesStore(Context context, String name) {
        this.preferences = context.getSharedPreferences("FirebaseHeartBeat" + name, Context.MODE_PRIVATE);
    }
}
