/*
 * Translates MAX ad-view callbacks into AdListener events: clicks, impressions, load success with
 * the owning MaxNativeAdImpl, and load or display failures as ErrorCode values. Collapse, expand
 * and hide events are only logged. The listener and ad are fixed at construction and are called
 * without null checks.
 */
package com.pridavio.mobileads.nativeads;

import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.CLICKED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.CUSTOM;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.DID_DISAPPEAR;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.LOAD_FAILED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.LOAD_SUCCESS;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.SHOW_FAILED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.SHOW_SUCCESS;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.pridavio.mobileads.data.ErrorCode;
import com.pridavio.mobileads.logging.MoPubLog;

/**
 * 与 MAX SDK 原生广告交互回调
 */
class MaxNativeAdListenerImpl implements MaxAdViewAdListener {
    
    // 外部广告回调
    private final AdListener mAdListener;
    
    // 回调中上报的广告实例
    private final MaxNativeAdImpl mNativeAd;
    
    public MaxNativeAdListenerImpl(MaxNativeAdImpl nativeAd,
                                   AdListener listener) {
        mNativeAd = nativeAd;
        mAdListener = listener;
    }
    
    @Override
    public void onAdClicked(MaxAd maxAd) {
        MoPubLog.log(CLICKED, "onAdClicked");
        mAdListener.onAdClicked();
    }
    
    @Override
    public void onAdCollapsed(MaxAd maxAd) {
        MoPubLog.log(CUSTOM, "onAdCollapsed");
    }
    
    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        MoPubLog.log(SHOW_FAILED, "onAdDisplayFailed", maxError);
        // A display failure is reported as a failure, so PridavioNative's failure handler may start
        // the custom waterfall fallback.
        mAdListener.onAdFailed(ErrorCode.AD_SHOW_ERROR);
    }
    
    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        MoPubLog.log(SHOW_SUCCESS, "onAdDisplayed");
        // The MAX display callback is what the caller receives as an impression.
        mAdListener.onAdImpression();
    }
    
    @Override
    public void onAdExpanded(MaxAd maxAd) {
        MoPubLog.log(CUSTOM, "onAdExpanded");
    }
    
    @Override
    public void onAdHidden(MaxAd maxAd) {
        MoPubLog.log(DID_DISAPPEAR, "onAdHidden");
    }
    
    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        // The ad unit string and the MAX error detail are only logged; the caller sees a generic
        // AD_LOAD_ERROR.
        MoPubLog.log(LOAD_FAILED, "onAdLoadFailed", maxError);
        mAdListener.onAdFailed(ErrorCode.AD_LOAD_ERROR);
    }
    
    @Override
    public void onAdLoaded(MaxAd maxAd) {
        MoPubLog.log(LOAD_SUCCESS, "onAdLoaded");
        // Reports the wrapper, so the caller reaches the view through getAdView instead of MAX
        // types.
        mAdListener.onAdLoaded(mNativeAd);
    }
}
