/*
 * Wraps one AdListener and forwards each of its four callbacks to it unchanged, adding no logic of
 * its own.
 */
package com.pridavio.mobileads.nativeads;

import com.pridavio.mobileads.data.ErrorCode;

class AdListenerDispatcher
implements AdListener {
    /**
     * Not null-checked: a null listener makes the first forwarded callback throw
     * NullPointerException.
     */
    private final AdListener mListener;

    public AdListenerDispatcher(AdListener adListener) {
        this.mListener = adListener;
    }

    @Override
    public void onAdClicked() {
        this.mListener.onAdClicked();
    }

    @Override
    public void onAdFailed(ErrorCode errorCode) {
        this.mListener.onAdFailed(errorCode);
    }

    @Override
    public void onAdImpression() {
        this.mListener.onAdImpression();
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd) {
        this.mListener.onAdLoaded(nativeAd);
    }
}
