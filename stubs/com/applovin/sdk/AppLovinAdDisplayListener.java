// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served) that MultiRoleHolder case 3 (the banner adapter) names; nothing in the app creates that case. No ad ever loads.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
}
