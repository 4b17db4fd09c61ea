/*
 * Adapter for mediated app-open ads: getBidResponse returns the configuration's a field, and
 * applyWatermark copies its e field to the AdConfig watermark when non-empty.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.vungle.ads.AdConfig;

public final class AppOpenAdAdapter extends BaseAppOpenAd {
    public AppOpenAdAdapter(MediationAdLoadCallback mediationAdLoadCallback, AdObjectFactory adObjectFactory) {
        super(mediationAdLoadCallback, adObjectFactory);
    }

    @Override // unnamed.BaseAppOpenAd
    public final String getBidResponse(MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration) {
        // Calling getClass() throws NullPointerException for null, so a missing configuration or
        // field fails here.
        mediationAppOpenAdConfiguration.getClass();
        String str = mediationAppOpenAdConfiguration.a;
        str.getClass();
        return str;
    }


    @Override // unnamed.BaseAppOpenAd
    public final void applyWatermark(AdConfig adConfig, MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration) {
            mediationAppOpenAdConfiguration.getClass();
            String str = mediationAppOpenAdConfiguration.e;
            str.getClass();
            // An empty string leaves the watermark unset.
            if (str.length() > 0) {
                adConfig.setWatermark(str);
            }
    }
}
