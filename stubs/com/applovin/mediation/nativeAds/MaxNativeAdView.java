// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk; the versions the code uses are not served):
// the view a native ad is shown in, laid out by a view binder.
package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {

    public MaxNativeAdView(MaxNativeAd ad, MaxNativeAdViewBinder binder, Activity activity) {
        super(activity);
    }
}
