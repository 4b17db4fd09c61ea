package com.pridavio.mobileads.appOpenAd;

import com.pridavio.mobileads.data.ErrorCode;

/**
 * An {@code AppOpenAdListener} which provides default implementations for all methods.
 */
public class SimpleAppOpenAdListener implements AppOpenAdListener {
    @Override
    public void onAppOpenAdLoaded(String unitId) {
        // Stub
    }

    @Override
    public void onAppOpenAdFailed(String unitId, ErrorCode errorCode) {
        // Stub
    }

    @Override
    public void onAppOpenAdShown(String unitId) {
        // Stub
    }

    @Override
    public void onAppOpenAdShowError(String unitId, ErrorCode errorCode) {
        // Stub
    }

    @Override
    public void onAppOpenAdClicked(String unitId) {
        // Stub
    }

    @Override
    public void onAppOpenAdDismissed(String unitId) {
        // Stub
    }

}
