// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): an SDK-internal class (shrunk name) that
// the app's grab-bags name. No MAX key is shipped, so no ad loads and its callbacks do nothing.
package com.applovin.impl;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public class l {

    /** A debugger ad-unit request finished: no ad loads here, so nothing is shown. */
    public static void d(l owner, com.applovin.impl.sdk.l sdk, n adUnit, o format, n2 request, v2 response) {
    }

    /** The debugger ad-unit detail screen opened: nothing to show. */
    public static void b(v2 response, n adUnit, o format, com.applovin.impl.sdk.l sdk, MaxDebuggerAdUnitDetailActivity activity) {
    }
}
