/*
 * Provider that builds a preference object on each get(): kind 0 gives a new PreferencesStore over
 * the context and name, and any other kind gives the named SharedPreferences in private mode.
 */
package unnamed;

import android.content.Context;

public final class ContextSupplier implements com.google.firebase.inject.Provider {
    public final int kind;
    public final Context context;
    public final String prefsName;

    public ContextSupplier(Context context, int kind, String str) {
        this.kind = kind;
        this.context = context;
        this.prefsName = str;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new PreferencesStore(this.context, this.prefsName);
            default:
                return this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        }
    }
}
