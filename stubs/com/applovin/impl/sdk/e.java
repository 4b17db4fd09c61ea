// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): an SDK-internal class (shrunk name) that
// the app's grab-bags name. No MAX key is shipped, so no ad loads and its callbacks do nothing.
package com.applovin.impl.sdk;

public class e {

    /** An ad was cached: no ad loads here, so nothing is handed on. */
    public static void a(e owner, a_2 listener, d.a_2 request, com.applovin.impl.u task, com.applovin.impl.sdk.ad.b ad, String zone) {
    }

    public static class a_2 {
    }
}
