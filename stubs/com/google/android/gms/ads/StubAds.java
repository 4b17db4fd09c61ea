// Part of the Google Mobile Ads stand-in (not an SDK class): what every load ends in, no fill on the main looper.
package com.google.android.gms.ads;

public final class StubAds {

    private StubAds() {
    }

    public static void reportNoFill(AdLoadCallback<?> callback) {
        MobileAds.postToMain(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public static void reportNoFill(AdListener listener) {
        MobileAds.postToMain(() -> listener.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
