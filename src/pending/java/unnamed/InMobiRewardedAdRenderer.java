/*
 * Loads a rewarded ad through the InMobiInterstitial held in the handler's payload. Extras are
 * built from the configuration's fields d and c with the "c_google" tag and set on the ad.
 * Keywords are then set to an empty string, and the load is started with the bytes of field a.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.inmobi.ads.InMobiInterstitial;

import java.util.HashMap;

public final class InMobiRewardedAdRenderer extends RewardedAdLoader {
    @Override
    public final void loadAd(final MultiTypeHandler2 multiTypeHandler2, final MediationRewardedAdConfiguration mediationRewardedAdConfiguration) {
        // The extras are cast to HashMap, so any other map type would throw ClassCastException
        // here.
        final HashMap mapFromServerString = (HashMap) AspectRatioMatrix.create(mediationRewardedAdConfiguration.d, mediationRewardedAdConfiguration.c, "c_google").extras;
        ((InMobiInterstitial)multiTypeHandler2.payload).setExtras(mapFromServerString);
        final InMobiInterstitial inMobiInterstitial = (InMobiInterstitial)multiTypeHandler2.payload;
        inMobiInterstitial.setKeywords("");
        // String.getBytes uses the platform default charset, which is UTF-8 on Android.
        inMobiInterstitial.load(mediationRewardedAdConfiguration.a.getBytes());
    }

    public InMobiRewardedAdRenderer(MediationAdLoadCallback callback, InMobiInitializer initializer, InMobiAdFactory adFactory) {
        super(callback, initializer, adFactory);
    }
}
