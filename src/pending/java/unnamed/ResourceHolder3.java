/*
 * Bundles the parts of a resource-loading setup. The mutable public fields stay null until callers
 * assign them. The constructor builds the fixed parts: a request registry, a decoder cache and the
 * thread pool size.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class ResourceHolder3 {
   public ConnectionPool connectionPool;
   public TranscoderRegistry resourceTranscoders;
   public ResourceLoader loader;
   public DiskCacheStrategy diskCacheStrategy;
   public ResourceEncoder resourceEncoder;
   public ResourceEncoder bundleEncoder;
   public ResourceDecoder resourceDecoder;
   public ServiceFactory executor;
   public ResourceListener resourceListener;
   public ResourceEncoder sourceEncoder;
   public List resourceFetchers;
   public final ResolverMap modelResolvers = new ResolverMap(0);
   public final RequestRegistry soleKeyTracker;
   public final int threadPoolSize;
   public final DecoderCache decoderCache;

   public ResourceHolder3() {
      // The registry's requests map is assigned here, so each holder starts with its own empty
      // HashMap.
      RequestRegistry registry = new RequestRegistry();
      registry.requests = new HashMap<>();
      soleKeyTracker = registry;
      this.threadPoolSize = 4;
      decoderCache = new DecoderCache(2);
   }
}
