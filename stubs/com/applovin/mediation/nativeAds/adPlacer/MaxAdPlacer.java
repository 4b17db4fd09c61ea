// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): the native ad placer.
// Ads never fill here, so a placer holds no ads and a refresh of its positions changes nothing.
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;

public class MaxAdPlacer {

    /**
     * The SDK's deferred refresh of the ad positions (shrunk name): no ads are placed, so nothing moves.
     */
    public static void b(MaxAdPlacer placer, int position, Collection positions) {
    }
}
