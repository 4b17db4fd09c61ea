/*
 * Turns a UrlModel into a LoadResult whose UrlStreamFetcher uses the TIMEOUT option, created with
 * 2500 under Glide's HTTP loader timeout key. When a UrlModelCache is present, equal models are
 * deduplicated, so later loads reuse the first cached instance. handles accepts any model.
 */
package unnamed;

import java.util.ArrayDeque;

public final class GlideUrlModelLoader implements StreamProvider {
    public static final LoadOption TIMEOUT = LoadOption.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final UrlModelCache cache;

    public GlideUrlModelLoader(UrlModelCache cache) {
        this.cache = cache;
    }

    @Override
    public final boolean handles(Object obj) {
        return true;
    }

    @Override
    public final LoadResult buildLoadData(Object obj, int i, int i2, LoadOptions loadOptions) {
        UrlModel urlModel = (UrlModel) obj;
        UrlModelCache modelCache = this.cache;
        // Without a cache, the incoming model is used unchanged.
        if (modelCache != null) {
            // Reuse an equal model that is already cached, otherwise cache this one
            KeyValueCache keyValueCache = (PoolRecycler) modelCache.cache;
            PooledKey obtain = PooledKey.obtain(urlModel);
            Object d = keyValueCache.get(obtain);
            // The lookup key goes back to the shared static pool right after get, under the pool's
            // lock because ArrayDeque is not thread-safe. put then obtains a fresh key, since the
            // first one may already be reused.
            ArrayDeque arrayDeque = PooledKey.POOL;
            synchronized (arrayDeque) {
                arrayDeque.offer(obtain);
            }
            UrlModel cachedModel = (UrlModel) d;
            if (cachedModel == null) {
                PooledKey obtain2 = PooledKey.obtain(urlModel);
                keyValueCache.put(obtain2, urlModel);
            } else {
                urlModel = cachedModel;
            }
        }
        // Unboxes the timeout read from loadOptions for the fetcher.
        return new LoadResult(urlModel, new UrlStreamFetcher(urlModel, ((Integer) loadOptions.get(TIMEOUT)).intValue()));
    }
}
