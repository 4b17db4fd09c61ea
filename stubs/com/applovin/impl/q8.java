// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): an SDK-internal class (shrunk name) that
// the app's grab-bags name. No MAX key is shipped, so no ad loads and its callbacks do nothing.
package com.applovin.impl;

import com.applovin.sdk.AppLovinPostbackListener;

public class q8 {

    /** The answer to a postback: nobody is told here, as no postback is sent. */
    public static void a(q8 owner, AppLovinPostbackListener listener, String url, boolean success, String first, String second) {
    }
}
