// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): an SDK-internal class (shrunk name) whose
// static callbacks the app's grab-bags forward to. No MAX key is shipped, so no ad loads and these do nothing.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinAdServiceImpl {

    public static void f(AppLovinAdServiceImpl service, AppLovinAd ad, AppLovinAdLoadListener listener) {
    }

    public static void b(AppLovinAdServiceImpl service, AppLovinError error, AppLovinAdLoadListener listener) {
    }
}
