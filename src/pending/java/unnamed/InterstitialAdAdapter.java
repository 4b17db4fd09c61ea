/*
 * Adapts a PAGInterstitialAd to the mediation interstitial interface. The constructor keeps the
 * load callback, settings and event reporter. showAd attaches an interaction listener that wraps
 * this adapter and then shows the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

public final class InterstitialAdAdapter implements MediationInterstitialAd {
    public final MediationAdLoadCallback loadCallback;
    public final AdSettings settings;
    public final AdEventReporter eventReporter;
    public PAGInterstitialAd interstitialAd;
    public MediationInterstitialAdCallback adCallback;

    public InterstitialAdAdapter(MediationAdLoadCallback adLoadCallback, AdRequestConfig mediationInterstitialAdConfiguration, AdSettings pAGSdk, AdEventReporter pAGUtils) {
        this.loadCallback = adLoadCallback;
        this.settings = pAGSdk;
        this.eventReporter = pAGUtils;
    }

    @Override
    public final void showAd(Context context) {
        // interstitialAd must be assigned before showAd is called; otherwise this line throws
        // NullPointerException.
        this.interstitialAd.setAdInteractionListener(new DelegatingHolder2(6,this));

        // The ad is shown on the context when it is an Activity, and with null otherwise.
        if (context instanceof Activity) {
            this.interstitialAd.show((Activity)context);
        } else {
            this.interstitialAd.show(null);
        }
    }
}
