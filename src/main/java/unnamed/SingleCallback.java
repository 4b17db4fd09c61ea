// Stand-in for Google Mobile Ads internals that VariantHolder case 26-28 (the mediation load callback) names; nothing in the app creates that case.
package unnamed;

import com.google.android.gms.ads.AdError;

/** A mediation adapter's load result: the ad it loaded (answered with the ad's callback) or the failure. */
public interface SingleCallback {
    Object onAdLoaded(Object ad);

    void onFailure(AdError error);
}
