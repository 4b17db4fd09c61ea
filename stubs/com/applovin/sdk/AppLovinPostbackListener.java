// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): the listener of a postback
// (tracking) request. Nothing is posted here, so it is never called.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
