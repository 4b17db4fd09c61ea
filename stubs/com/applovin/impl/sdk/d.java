// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): an SDK-internal class (shrunk name) that
// the app's grab-bags name. No MAX key is shipped, so no ad loads and its callbacks do nothing.
package com.applovin.impl.sdk;

public class d {

    /** Called when an ad is ready to be cached under a zone name. */
    public interface c {
        void a(com.applovin.impl.sdk.ad.b ad, String zone);
    }

    public static class a_2 {
    }
}
