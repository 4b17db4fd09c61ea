/*
 * Holds a Context and a name together as final fields; the static HashMap is one map shared by
 * every instance.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ContextScopedKey {
    public static final HashMap cache = new HashMap();

    public final Context context;
    public final String name;

    public ContextScopedKey(final Context context, final String name) {
        this.context = context;
        this.name = name;
    }
}
