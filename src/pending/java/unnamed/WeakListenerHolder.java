/*
 * Holds a network-state listener and its executor together with a weak reference to a view holder.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class WeakListenerHolder {

    public final NetworkStateListener listener;
    
    public final Executor executor;

    public final WeakReference viewRef;

    public WeakListenerHolder(NetworkStateListener listener, ViewHolder view, Executor executor) {
        this.listener = listener;
        // Only the view is held weakly, so this holder doesn't keep it alive; the listener and
        // executor are strong references.
        this.viewRef = new WeakReference(view);
        this.executor = executor;
    }
}
