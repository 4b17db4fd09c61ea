// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): the listener of a rewarded ad's
// reward validation. Ads never fill here, so it is never called.
package com.applovin.sdk;

public interface AppLovinAdRewardListener {
}
