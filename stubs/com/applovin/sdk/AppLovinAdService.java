// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served) that MultiRoleHolder case 3 (the banner adapter) names; nothing in the app creates that case. No ad ever loads.
package com.applovin.sdk;

public class AppLovinAdService {

    /** No ad to load: the listener is told at once that none came. */
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        listener.failedToReceiveAd(204);
    }

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        listener.failedToReceiveAd(204);
    }
}
