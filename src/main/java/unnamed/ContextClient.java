// Stand-in for Google datatransport internals that DispatchHolder case 21 names (AppComponentBuilder builds it: the transport runtime's provider of the backend registry).
package unnamed;

import android.content.Context;

/** The registry of transport backends, made from the context and the creation-context factory. */
public class ContextClient {
    public final Context context;
    public final GenericHolder creationContextFactory;

    public ContextClient(Context context, GenericHolder creationContextFactory) {
        this.context = context;
        this.creationContextFactory = creationContextFactory;
    }
}
