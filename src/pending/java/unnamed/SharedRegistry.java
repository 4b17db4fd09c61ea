/*
 * Registry that keeps the context and backend. The constructor registers a CallbackRouter with the
 * backend when one is given, and creates an empty listener list, a dispatcher and a lazily built
 * cache. The static instance field is volatile and paired with a static lock.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SharedRegistry implements Registry {
    public static volatile SharedRegistry instance;
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public final Context context;
    public final RegistryBackend config;
    public final MultiTypeHolder2 dispatcher;
    public final CopyOnWriteArrayList listeners;
    public final Lazy lazyCache;

    public SharedRegistry(Context context, ListenableBackend backend) {
        this.context = context;
        this.config = backend;
        CallbackRouter listener = new CallbackRouter(21, this);
        this.listeners = new CopyOnWriteArrayList();
        // With a null backend no listener is registered and config stays null.
        if (backend != null) {
            backend.addListener(listener);
        }
        this.dispatcher = new MultiTypeHolder2(24);
        // The cache initializer runs on first access to lazyCache, not during construction.
        this.lazyCache = LazyKt.lazy(new LazyInitializer(7, this));
    }
}
