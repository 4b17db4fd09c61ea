/*
 * Backs the InterstitialAd base with the shared MaxInterstitialAd for the ad unit, delegating
 * loading, readiness and display to it.
 */
package com.pridavio.mobileads.interstitial;

import android.app.Activity;

import com.pridavio.mobileads.logging.MoPubLog;
import com.pridavio.mobileads.logging.MoPubLog.AdLogEvent;

class MaxInterstitialAdImpl extends InterstitialAd {

    private final MaxInterstitialAd mInterstitialAd;

    public MaxInterstitialAdImpl(Activity activity, final String adUnitId) {
        super(activity, adUnitId);
        // getInstance keeps one object per ad unit ID, so two instances built for the same ID
        // drive the same ad.
        mInterstitialAd = MaxInterstitialAd.getInstance(adUnitId, activity);
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean isReady() {
        return mInterstitialAd.isReady();
    }

    @Override
    public void load() {
        MoPubLog.log(AdLogEvent.LOAD_ATTEMPTED, "Call load");
        // Captures mListener as it is at this call, so setListener must come before load for these
        // events to reach it.
        mInterstitialAd.setListener(new MaxAdListenerImpl(mListener));
        mInterstitialAd.loadAd();
    }

    @Override
    public boolean show(String placement) {
        MoPubLog.log(AdLogEvent.SHOW_ATTEMPTED, "Call show");
        if (mInterstitialAd.isReady()) {
            mInterstitialAd.showAd(placement);
            return true;
        }
        return false;
    }
}
