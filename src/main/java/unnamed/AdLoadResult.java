// Stand-in for Google Mobile Ads internals that MultiRoleHolder case 0 names; nothing in the app creates that case.
package unnamed;

import com.google.android.gms.internal.ads.zzesn;

public class AdLoadResult {
    public final zzesn loader;
    public final AdLoadChain chain;

    public AdLoadResult(zzesn loader, AdLoadChain chain) {
        this.loader = loader;
        this.chain = chain;
    }
}
