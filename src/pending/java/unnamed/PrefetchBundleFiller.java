/*
 * Adds sdk_prefetch = true to the given Bundle when prefetching is enabled, and leaves the Bundle
 * unchanged otherwise.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzfdg;

public final class PrefetchBundleFiller implements zzfdg {
    public final boolean prefetchEnabled;

    public PrefetchBundleFiller(boolean prefetchEnabled) {
        this.prefetchEnabled = prefetchEnabled;
    }

    @Override // com.google.android.gms.internal.ads.zzfdg
    public final void b(Object obj) {
        // The argument must be a Bundle; anything else fails the cast.
        Bundle bundle = (Bundle) obj;
        if (this.prefetchEnabled) {
            bundle.putBoolean("sdk_prefetch", true);
        }
    }
}
