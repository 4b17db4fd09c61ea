/*
 * Forwards each of the six InterstitialAdListener callbacks unchanged to the wrapped listener with
 * the same arguments, adding no thread switching, filtering or state of its own.
 */
package com.pridavio.mobileads.interstitial;

import com.pridavio.mobileads.data.ErrorCode;

class InterstitialAdListenerDispatcher implements InterstitialAdListener {
    /**
     * Must not be null: every method calls it without a check, so a null here makes each callback
     * throw NullPointerException.
     */
    private final InterstitialAdListener mListener;

    public InterstitialAdListenerDispatcher(InterstitialAdListener listener){
        mListener = listener;
    }

    @Override
    public void onInterstitialClicked(String adUnitId) {
        mListener.onInterstitialClicked(adUnitId);
    }

    @Override
    public void onInterstitialDismissed(String adUnitId) {
        mListener.onInterstitialDismissed(adUnitId);
    }

    @Override
    public void onInterstitialFailed(String adUnitId, ErrorCode errorCode) {
        mListener.onInterstitialFailed(adUnitId, errorCode);
    }

    @Override
    public void onInterstitialLoaded(String adUnitId) {
        mListener.onInterstitialLoaded(adUnitId);
    }

    @Override
    public void onInterstitialShowError(String adUnitId, ErrorCode errorCode) {
        mListener.onInterstitialShowError(adUnitId, errorCode);
    }

    @Override
    public void onInterstitialShown(String adUnitId) {
        mListener.onInterstitialShown(adUnitId);
    }
}
