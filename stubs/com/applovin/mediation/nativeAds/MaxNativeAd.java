// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk; the versions the code uses are not served):
// a loaded native ad. No ad ever loads, so nothing makes one.
package com.applovin.mediation.nativeAds;

import android.view.View;

public abstract class MaxNativeAd {

    public abstract View getMediaView();

    public abstract void prepareViewForInteraction(MaxNativeAdView view);
}
