// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; the versions the code uses are not served):
// an interstitial ad. No ad ever fills, so the stand-in makes none; only what the code reads of one is declared.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.ResponseInfo;

public abstract class InterstitialAd {

    public abstract ResponseInfo getResponseInfo();
}
