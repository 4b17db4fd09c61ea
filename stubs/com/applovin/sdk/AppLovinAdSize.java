// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served) that MultiRoleHolder case 3 (the banner adapter) names; nothing in the app creates that case. No ad ever loads.
package com.applovin.sdk;

public class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize("BANNER");

    public final String label;

    public AppLovinAdSize(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
