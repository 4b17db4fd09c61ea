/*
 * Has two ways to be built. One fills primary and secondary with fresh holders, makes listeners an
 * empty list and registers a HolderListener. The other only stores the given source as listeners,
 * leaving primary and secondary null.
 */
package unnamed;

import java.util.ArrayList;

public final class StateHolder4 {

    public volatile Object primary;
    public final Object listeners;
    public volatile Object secondary;

    public StateHolder4(ListenerRegistry registry) {
        ObjectHolder361 objectHolder361 = new ObjectHolder361();
        TypedDispatcher typedDispatcher = new TypedDispatcher(13);
        this.primary = objectHolder361;
        this.listeners = new ArrayList();
        this.secondary = typedDispatcher;
        registry.addListener(new HolderListener(this));
    }

    public StateHolder4(WrappedSource source) {
        this.listeners = source;
    }
}
