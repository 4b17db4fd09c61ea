/*
 * No-op implementation of every InterstitialAdListener callback, so a caller can subclass it and
 * override only the events it needs. Each method ignores its arguments and returns at once.
 */
package com.pridavio.mobileads.interstitial;

import com.pridavio.mobileads.data.ErrorCode;

public class SimpleInterstitialAdListener implements InterstitialAdListener {
    @Override
    public void onInterstitialClicked(String adUnitId) {

    }

    @Override
    public void onInterstitialDismissed(String adUnitId) {

    }

    @Override
    public void onInterstitialFailed(String adUnitId, ErrorCode errorCode) {

    }

    @Override
    public void onInterstitialLoaded(String adUnitId) {

    }

    @Override
    public void onInterstitialShowError(String adUnitId, ErrorCode errorCode) {

    }

    @Override
    public void onInterstitialShown(String adUnitId) {

    }
}
