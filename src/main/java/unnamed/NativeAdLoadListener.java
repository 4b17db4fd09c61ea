// Stand-in for Google Mobile Ads internals that MultiRoleHolder case 27 names; nothing in the app creates that case.
package unnamed;

import com.google.android.gms.internal.ads.zzcyl;

public class NativeAdLoadListener {

    public void n(zzcyl ad) {
    }

    public void zza_4() {
    }
}
