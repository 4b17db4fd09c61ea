// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): an SDK-internal class (shrunk name) that
// the app's grab-bags name. No MAX key is shipped, so no ad loads and its callbacks do nothing.
package com.applovin.impl;

import java.util.List;

public class q {

    /** The answer to a debugger request: nothing is shown here. */
    public static void a(q owner, List items, com.applovin.impl.sdk.l sdk, n2 request, v2 response) {
    }
}
