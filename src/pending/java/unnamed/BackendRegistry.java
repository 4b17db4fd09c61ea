/*
 * getOrCreateBackend locks the registry. On the first request for a name it asks ServiceState for
 * a factory, builds the backend from the config's Context and two TimeSource values, and caches
 * it. Later calls return the cached instance. If no factory exists, it returns null and caches
 * nothing, so each later call repeats the lookup.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

// Creates transport backends by name and caches them.
public final class BackendRegistry {
    public final ServiceState backendFactories;
    public final Solver config;
    public final HashMap backendCache;

    public BackendRegistry(Context context, Solver config) {
        ServiceState factories = new ServiceState(context);
        backendCache = new HashMap();
        backendFactories = factories;
        this.config = config;
    }

    public final SendingBackend getOrCreateBackend(String name) {
        synchronized (this) {
            if (!backendCache.containsKey(name)) {
                CctBackendFactory factory = backendFactories.createBackendFactory(name);
                if (factory == null) {
                    return null;
                }

                Solver config = this.config;
                Context context = (Context) config.first;
                // The second and third values of config are passed to BackendCreationContext in
                // that order, after the Context.
                TimeSource wallClock = (TimeSource) config.second;
                TimeSource monotonicClock = (TimeSource) config.third;

                SendingBackend backend = factory.create(new BackendCreationContext(context, wallClock, monotonicClock, name));
                // The backend is cached only after it is created successfully, so the first
                // successful call decides what every later call returns.
                backendCache.put(name, backend);

                return backend;
            } else {
                return (SendingBackend) backendCache.get(name);
            }
        }
    }
}
