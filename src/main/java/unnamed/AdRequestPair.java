// Stand-in for Google Mobile Ads internals that MultiRoleHolder case 0 names; nothing in the app creates that case.
package unnamed;

import com.google.android.gms.internal.ads.zzesn;
import com.google.android.gms.internal.ads.zzfld;

public class AdRequestPair {
    public final zzesn loader;
    public final zzfld request;

    public AdRequestPair(zzesn loader, zzfld request) {
        this.loader = loader;
        this.request = request;
    }
}
