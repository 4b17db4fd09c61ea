/*
 * Wraps the MAX SDK rewarded ad behind the RewardedAd contract. The constructor fetches the SDK ad
 * for the ad unit. load attaches a listener that wraps the current mRewardedAdListener and then
 * requests an ad. show plays the ad only when the SDK reports it ready.
 */
package com.pridavio.mobileads.rewarded;

import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.LOAD_ATTEMPTED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.SHOW_ATTEMPTED;

import android.app.Activity;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.pridavio.mobileads.logging.MoPubLog;

class MaxRewardedAdImpl extends RewardedAd {

    private static final String TAG = "MaxRewardedAdImpl";

    private final MaxRewardedAd mRewardedAd;

    public MaxRewardedAdImpl(Activity activity, String mAdUnitId) {
        super(activity, mAdUnitId);

        mRewardedAd = MaxRewardedAd.getInstance(mAdUnitId, activity);
    }

    @Override
    public void destroy() {

        mRewardedAd.setListener(null);
    }

    @Override
    public boolean isReady() {

        return mRewardedAd.isReady();
    }

    @Override
    public void load() {

        MoPubLog.log(LOAD_ATTEMPTED, "Call load");

        // The wrapper captures the listener set at this moment, so a setRewardedAdListener call
        // made after load does not reach this load's callbacks.
        mRewardedAd.setListener(new MaxRewardedAdListenerImpl(mRewardedAdListener));

        mRewardedAd.loadAd();
    }

    @Override
    public boolean show(String placement) {

        MoPubLog.log(SHOW_ATTEMPTED, "Call show");

        if (mRewardedAd.isReady()) {

            mRewardedAd.showAd(placement);

            return true;
        } else {

            // Nothing is sent to the listener when the ad is not ready; the caller learns of it
            // only from the false result.
            return false;
        }
    }
}
