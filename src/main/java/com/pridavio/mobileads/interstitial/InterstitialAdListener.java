/*
 * Callbacks an interstitial reports to the app, each naming the ad unit; load failures and show
 * failures arrive through separate methods, each carrying an ErrorCode.
 */
package com.pridavio.mobileads.interstitial;

import com.pridavio.mobileads.data.ErrorCode;

public interface InterstitialAdListener {
    public void onInterstitialClicked(String adUnitId);

    public void onInterstitialDismissed(String adUnitId);

    public void onInterstitialFailed(String adUnitId, ErrorCode errorCode);

    public void onInterstitialLoaded(String adUnitId);

    void onInterstitialShowError(String adUnitId, ErrorCode errorCode);

    public void onInterstitialShown(String adUnitId);

}
