// Stand-in for Play Integrity internals (the SDK's dependency graph, not served) that MultiTypeHandler kind 22 names; the integrity check refuses, so nothing is asked of it.
package unnamed;

import android.content.Context;

/** Provides the application context to the integrity component. */
public final class ContextProvider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    public Context get() {
        return this.context;
    }
}
