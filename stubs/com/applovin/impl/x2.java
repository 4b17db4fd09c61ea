// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): its internal listener
// helpers (shrunk names). No ad is shown and no postback is sent here, so they tell nobody anything.
package com.applovin.impl;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;

public class x2 {

    /**
     * The deferred report of a failed postback to url with the given code.
     */
    public static void m(AppLovinPostbackListener listener, String url, int code) {
    }

    /**
     * The deferred report of a failed reward validation of ad with the given code.
     */
    public static void M(AppLovinAdRewardListener listener, AppLovinAd ad, int code) {
    }
}
