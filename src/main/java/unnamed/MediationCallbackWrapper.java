// Stand-in for Google Mobile Ads internals that VariantHolder case 27, 28 and the rewarded case names; nothing in the app creates that case.
package unnamed;

import com.google.android.gms.internal.ads.zzbwa;

/** The ad callback handed back for a loaded ad; it holds the adapter's callback. */
public final class MediationCallbackWrapper {
    public final zzbwa callback;

    public MediationCallbackWrapper(zzbwa callback) {
        this.callback = callback;
    }
}
