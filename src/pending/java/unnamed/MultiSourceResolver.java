/*
 * Looks up an entry by key across several maps in a fixed order of precedence. Entries from later
 * sources are wrapped in zzemr with an AdapterKind that records how they were found. Returns null
 * when no source has the key.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcyo;
import com.google.android.gms.internal.ads.zzdrb;
import com.google.android.gms.internal.ads.zzemq;
import com.google.android.gms.internal.ads.zzemr;
import com.google.android.gms.internal.ads.zzeow;
import com.google.android.gms.internal.ads.zzinv;

import java.util.Map;

public final class MultiSourceResolver implements zzcyo {
    public final Map primaryMap;
    public final Map secondaryMap;
    public final Map wrappedMap;
    public final zzinv lazyProvider;
    public final zzdrb settings;

    public MultiSourceResolver(Map primaryMap, Map secondaryMap, Map wrappedMap, zzinv provider, zzdrb settings) {
        this.primaryMap = primaryMap;
        this.secondaryMap = secondaryMap;
        this.wrappedMap = wrappedMap;
        this.lazyProvider = provider;
        this.settings = settings;
    }

    @Override
    public final zzemq a(int sourceType, String key) {
        // A hit in primaryMap wins for every source type and is returned unwrapped.
        zzemq result = (zzemq) this.primaryMap.get(key);

        if (result != null) {
            return result;
        }

        // For type 4, wrappedMap is checked before secondaryMap, and a hit there is tagged
        // WRAPPED.
        if (sourceType == 4) {
            zzeow wrappedResult = (zzeow) this.wrappedMap.get(key);

            if (wrappedResult != null) {
                return new zzemr(wrappedResult, AdapterKind.WRAPPED);
            }
        }

        // Type 1 goes to the resolver obtained from lazyProvider.zzb() only when settings.d is
        // set; that resolver is fetched only on this path.
        if (sourceType == 1 && this.settings.d != null) {
            zzcyo provider = (zzcyo) this.lazyProvider.zzb();
            result = provider.a(sourceType, key);

            if (result != null) {
                return new zzemr(result, AdapterKind.DIRECT);
            }
        }

        if (sourceType == 4) {
            result = (zzemq) this.secondaryMap.get(key);

            if (result != null) {
                return new zzemr(result, AdapterKind.DIRECT);
            }
        }

        return null;
    }
}
