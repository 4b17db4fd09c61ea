/*
 * Builds an `AssetUriFetcher` from the stored `AssetManager` and this factory. Mode 0 and every
 * other mode take the same construction, with 0 as the first argument.
 */
package unnamed;

import android.content.res.AssetManager;

public final class AssetFetcherFactory implements ProviderSource {
    public final int mode;
    public final AssetManager assetManager;

    public AssetFetcherFactory(AssetManager assetManager, int mode) {
        this.mode = mode;
        this.assetManager = assetManager;
    }

    @Override
    public final StreamProvider build(CacheIndexStore cacheIndexStore) {
        switch (this.mode) {
            case 0:
                return new AssetUriFetcher(0, this.assetManager, this);
            default:
                return new AssetUriFetcher(0, this.assetManager, this);
        }
    }
}
