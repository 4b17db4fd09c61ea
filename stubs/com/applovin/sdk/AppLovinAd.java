// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): a loaded ad. Ads never fill here.
package com.applovin.sdk;

public interface AppLovinAd {
}
