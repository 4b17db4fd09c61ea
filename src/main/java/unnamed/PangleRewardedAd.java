/*
 * Bridges a loaded PAGRewardedAd to the mediation rewarded-ad interface. Its only active method
 * sets an interaction listener on the stored ad and then shows it. The ad object must be set
 * before showAd is called.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public final class PangleRewardedAd implements MediationRewardedAd {
    public final AdErrorHandler adErrorHandler;
    public final AdFactory adFactory;
    public final MediationAdLoadCallback loadCallback;
    /**
     * Stays null until code outside the constructor sets it. If it is still null, showAd throws.
     */
    public PAGRewardedAd pagRewardedAd;
    public MediationRewardedAdCallback rewardedCallback;

    public PangleRewardedAd(MediationAdLoadCallback loadCallback, RewardedAdParams rewardedAdParams, AdFactory adFactory, AdErrorHandler adErrorHandler) {
        this.loadCallback = loadCallback;
        this.adFactory = adFactory;
        this.adErrorHandler = adErrorHandler;
    }

    public final void showAd(Context context) {
        // The listener is added before show, so callbacks raised while the ad is showing reach
        // this object.
        this.pagRewardedAd.setAdInteractionListener(new CallbackAdapter(12, this));
        // Any context that is not an Activity leads to show(null).
        Activity activity = context instanceof Activity ? (Activity) context : null;
        PAGRewardedAd ad = this.pagRewardedAd;
        if (activity != null) {
            ad.show(activity);
        } else {
            ad.show(null);
        }
    }
}
