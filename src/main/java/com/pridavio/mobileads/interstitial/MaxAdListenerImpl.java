package com.pridavio.mobileads.interstitial;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.pridavio.mobileads.data.ErrorCode;
import com.pridavio.mobileads.logging.MoPubLog;
import com.pridavio.mobileads.logging.MoPubLog.AdLogEvent;

/**
 * Converts MAX SDK events into InterstitialAdListener calls. Load and display errors become the
 * fixed codes AD_LOAD_ERROR and AD_SHOW_ERROR, and the MaxError detail is only logged.
 */
class MaxAdListenerImpl implements MaxAdListener {
    private final InterstitialAdListener mListener;

    public MaxAdListenerImpl(InterstitialAdListener listener){
        mListener = listener;
    }

    /**
     * Indicates that the user has clicked on the ad.
     *
     * @param ad the {@link MaxAd} object associated with the event.
     */
    @Override
    public void onAdClicked(MaxAd ad) {
        MoPubLog.log(AdLogEvent.CLICKED, "Call onInterstitialClicked");
        mListener.onInterstitialClicked(ad.getAdUnitId());
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        MoPubLog.log(AdLogEvent.SHOW_FAILED, "Call onAdDisplayFailed, " + error);
        // Reported through onInterstitialShowError, not onInterstitialFailed.
        mListener.onInterstitialShowError(ad.getAdUnitId(),ErrorCode.AD_SHOW_ERROR);
    }

    /**
     * Indicates that the ad has been displayed on the user's screen.
     *
     * @param ad the {@link MaxAd} object associated with the event.
     */
    @Override
    public void onAdDisplayed(MaxAd ad) {
        MoPubLog.log(AdLogEvent.SHOW_SUCCESS, "Call onInterstitialShown");
        mListener.onInterstitialShown(ad.getAdUnitId());
    }

    /**
     * Indicates that the ad has been hidden from the user's screen.
     *
     * @param ad the {@link MaxAd} object associated with the event.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        MoPubLog.log(AdLogEvent.DID_DISAPPEAR, "Call onInterstitialDismissed");
        mListener.onInterstitialDismissed(ad.getAdUnitId());
    }

    /**
     * Indicates that the ad could not be loaded.
     *
     * @param adUnitId the ad unit ID for which the load failed
     * @param error    the {@link MaxError} object describing the error
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        MoPubLog.log(AdLogEvent.LOAD_FAILED, "Call onInterstitialFailed, " + error);
        mListener.onInterstitialFailed(adUnitId, ErrorCode.AD_LOAD_ERROR);
    }

    /**
     * Indicates that the ad was loaded successfully.
     *
     * @param ad the {@link MaxAd} object associated with the event.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        MoPubLog.log(AdLogEvent.LOAD_SUCCESS, "Call onInterstitialLoaded");
        mListener.onInterstitialLoaded(ad.getAdUnitId());
    }
}
