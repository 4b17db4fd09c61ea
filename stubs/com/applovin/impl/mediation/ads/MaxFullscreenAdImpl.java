// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): an SDK-internal class (shrunk name) whose
// static callbacks the app's grab-bags forward to. No MAX key is shipped, so no ad loads and these do nothing.
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxAd;

public class MaxFullscreenAdImpl {

    public static void p(MaxFullscreenAdImpl adImpl, Long delay) {
    }

    public static class b {

        public static void a(b listener, String adUnitId, com.applovin.mediation.MaxError error) {
        }

        public static void b(b listener, com.applovin.impl.g3 ad, MaxAd maxAd) {
        }

        public static void d(b listener, MaxAd maxAd) {
        }

        public static void e(b listener, com.applovin.impl.g3 ad) {
        }
    }
}
