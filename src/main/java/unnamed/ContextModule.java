// Stand-in for Google datatransport internals that DispatchHolder case 21 names (AppComponentBuilder builds it: the transport runtime's provider of the backend registry).
package unnamed;

import android.content.Context;

/** Provides the application context (AppComponentBuilder's ContextProvider is this provider). */
public class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
