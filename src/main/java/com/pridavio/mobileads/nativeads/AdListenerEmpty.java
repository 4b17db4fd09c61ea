/*
 * Fallback listener whose callbacks only log the event as an error state. It holds no state, so
 * one instance can stand in for any number of ads.
 */
package com.pridavio.mobileads.nativeads;

import com.pridavio.mobileads.data.ErrorCode;
import com.pridavio.mobileads.logging.MoPubLog;

final class AdListenerEmpty
implements AdListener {
    public AdListenerEmpty() {
    }

    @Override
    public void onAdClicked() {
        MoPubLog.log(MoPubLog.AdLogEvent.CLICKED, "onAdClicked error state");
    }

    @Override
    public void onAdFailed(ErrorCode errorCode) {
        MoPubLog.log(MoPubLog.AdLogEvent.LOAD_FAILED, "onAdFailed error state");
    }

    @Override
    public void onAdImpression() {
        MoPubLog.log(MoPubLog.AdLogEvent.SHOW_SUCCESS, "onAdImpression error state");
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd) {
        MoPubLog.log(MoPubLog.AdLogEvent.LOAD_SUCCESS, "onAdLoaded error state");
        // Nothing here keeps the loaded ad, so it is destroyed at once instead of being left
        // alive; a null ad makes this throw.
        nativeAd.destroy();
    }
}
