// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): the listener of an ad load. No ad ever loads.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {

    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
