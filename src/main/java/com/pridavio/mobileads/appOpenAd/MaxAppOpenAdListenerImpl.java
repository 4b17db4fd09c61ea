/*
 * Translates the mediation SDK's MaxAdListener callbacks into AppOpenAdListener events for a
 * single listener, logging each one with a matching event type. Each callback passes on the ad
 * unit id, taken from the MaxAd where one is given or from the plain id on a load failure. The
 * MaxError detail is only logged, and the listener receives one of two fixed ErrorCodes, one for
 * load failures and one for display failures. Displayed maps to shown, and hidden maps to
 * dismissed.
 */
package com.pridavio.mobileads.appOpenAd;

import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.CLICKED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.DID_DISAPPEAR;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.LOAD_FAILED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.LOAD_SUCCESS;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.SHOW_FAILED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.SHOW_SUCCESS;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.pridavio.mobileads.data.ErrorCode;
import com.pridavio.mobileads.logging.MoPubLog;

class MaxAppOpenAdListenerImpl implements MaxAdListener {

    /**
     * Every callback calls this listener without a null check, so it must not be null.
     */
    private final AppOpenAdListener mListener;

    public MaxAppOpenAdListenerImpl(AppOpenAdListener listener) {
        mListener = listener;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        MoPubLog.log(LOAD_SUCCESS, "Call onAppOpenAdLoaded");
        mListener.onAppOpenAdLoaded(ad.getAdUnitId());
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // No MaxAd exists on a load failure, so the unit id comes from the separate argument.
        MoPubLog.log(LOAD_FAILED, "Call onAppOpenAdFailed, " + error);
        mListener.onAppOpenAdFailed(adUnitId, ErrorCode.AD_LOAD_ERROR);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        MoPubLog.log(SHOW_FAILED, "Call onAdDisplayFailed, " + error);
        mListener.onAppOpenAdShowError(ad.getAdUnitId(), ErrorCode.AD_SHOW_ERROR);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        MoPubLog.log(SHOW_SUCCESS, "Call onAppOpenAdShown");
        mListener.onAppOpenAdShown(ad.getAdUnitId());
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        MoPubLog.log(CLICKED, "Call onAppOpenAdClicked");
        mListener.onAppOpenAdClicked(ad.getAdUnitId());
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Reported as dismissed; PridavioIAppOpenAd reacts to that event by loading the next ad.
        MoPubLog.log(DID_DISAPPEAR, "Call onAppOpenAdDismissed");
        mListener.onAppOpenAdDismissed(ad.getAdUnitId());
    }

}
