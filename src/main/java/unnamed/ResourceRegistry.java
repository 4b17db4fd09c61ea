package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The hair style pages that wait on a running cloud hair task (see ResourceListener). Each
 * listener is held at most once.
 */
public final class ResourceRegistry {
    public static final ResourceRegistry instance = new ResourceRegistry();

    public final CopyOnWriteArraySet<ResourceListener> listeners = new CopyOnWriteArraySet<>();

    public void register(ResourceListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void unregister(ResourceListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }
}
