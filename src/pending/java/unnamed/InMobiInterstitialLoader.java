/*
 * Loads an InMobi interstitial for a mediation ad request. Extras are built from the
 * configuration's two values plus a "c_admob" tag and set on the interstitial held in the payload.
 * Keywords are then cleared and loading starts. The constructor passes its callback, initializer
 * and ad factory to the base class.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.inmobi.ads.InMobiInterstitial;

import java.util.HashMap;

public final class InMobiInterstitialLoader extends InMobiInterstitialLoaderBase {
    @Override // unnamed.InMobiInterstitialLoaderBase
    public final void loadAd(MultiTypeHandler2 payload, MediationInterstitialAdConfiguration configuration) {
        // The result's values map is cast to HashMap because setExtras is given that type.
        HashMap extras = (HashMap) AspectRatioMatrix.buildRequestExtras(configuration.d, configuration.c, "c_admob").values;
        ((InMobiInterstitial) payload.payload).setExtras(extras);

        final InMobiInterstitial interstitial = (InMobiInterstitial) payload.payload;
        interstitial.setKeywords("");
        interstitial.load();
    }

    public InMobiInterstitialLoader(MediationAdLoadCallback callback, SdkInitializer initializer, AdObjectFactory adFactory) {
        super(callback, initializer, adFactory);
    }
}
