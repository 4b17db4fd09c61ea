// Stand-in for the Pangle mediation adapter internals that MultiTypeHandler's Pangle native-ad case names; nothing in the app creates that case (ads never fill).
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdCallback;

/** A Pangle native ad of the mediation adapter: the callback it reports clicks and impressions to. */
public final class PangleNativeAd {
    public MediationAdCallback adCallback;
}
