/*
 * Forwards each AppOpenAdListener callback to the listener passed at construction, with the same
 * arguments and on the calling thread. It adds no filtering, threading or state of its own, so
 * callers can hold a listener behind a package-private wrapper.
 */
package com.pridavio.mobileads.appOpenAd;

import com.pridavio.mobileads.data.ErrorCode;

class AppOpenAdListenerDispatcher implements AppOpenAdListener {

    /**
     * Set once and never replaced; nothing checks it for null, so it must be non-null before any
     * callback arrives.
     */
    private final AppOpenAdListener mListener;

    public AppOpenAdListenerDispatcher(AppOpenAdListener listener) {
        mListener = listener;
    }

    @Override
    public void onAppOpenAdClicked(String adUnitId) {
        mListener.onAppOpenAdClicked(adUnitId);
    }

    @Override
    public void onAppOpenAdDismissed(String adUnitId) {
        mListener.onAppOpenAdDismissed(adUnitId);
    }

    @Override
    public void onAppOpenAdFailed(String adUnitId, ErrorCode errorCode) {
        mListener.onAppOpenAdFailed(adUnitId, errorCode);
    }

    @Override
    public void onAppOpenAdLoaded(String adUnitId) {
        mListener.onAppOpenAdLoaded(adUnitId);
    }

    @Override
    public void onAppOpenAdShowError(String adUnitId, ErrorCode errorCode) {
        mListener.onAppOpenAdShowError(adUnitId, errorCode);
    }

    @Override
    public void onAppOpenAdShown(String adUnitId) {
        mListener.onAppOpenAdShown(adUnitId);
    }
}
