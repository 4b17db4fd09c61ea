/*
 * Bundles the engine, executor, caches, pools, decoder registry, listeners and log level for image
 * loading in a context that wraps the application context. The component registry comes from a
 * holder wrapping the request factory.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;

public final class ImageLoaderContext extends ContextWrapper {
    public static final TransitionDefaults defaultTransitionOptions = new TransitionDefaults();
    public LoadOptions requestOptions;

    public final WeakRefHolder lazyRequestFactory;
    public final PoolMap arrayPool;
    public final MultiDispatcher executor;
    public final FilterState engine;
    public final DecoderRegistry decoderRegistry;
    public final MultiTypeHolder2 imageCache;
    public final ServiceFactory memoryCache;
    public final int logLevel;
    public final List requestListeners;

    public ImageLoaderContext(Context context, FilterState engine, NetworkCallbackHolder requestFactory, MultiDispatcher executor, ServiceFactory memoryCache, PoolMap arrayPool, List requestListeners, DecoderRegistry decoderRegistry, MultiTypeHolder2 cache, int logLevel) {
        // Only the application context is wrapped, so the given Activity or other context is not
        // kept.
        super(context.getApplicationContext());
        this.engine = engine;
        this.executor = executor;
        this.memoryCache = memoryCache;
        this.requestListeners = requestListeners;
        this.arrayPool = arrayPool;
        this.decoderRegistry = decoderRegistry;
        this.imageCache = cache;
        this.logLevel = logLevel;
        this.lazyRequestFactory = new WeakRefHolder(requestFactory);
    }

    /**
     * Returns whatever the holder yields, cast to ComponentRegistry.
     */
    public final ComponentRegistry getRegistry() {
        return (ComponentRegistry) this.lazyRequestFactory.get();
    }
}
