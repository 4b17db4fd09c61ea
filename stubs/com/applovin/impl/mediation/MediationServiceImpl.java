// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): an SDK-internal class (shrunk name) that
// the app's grab-bags name. No MAX key is shipped, so no ad loads and its callbacks do nothing.
package com.applovin.impl.mediation;

import com.applovin.impl.c3;
import com.applovin.impl.x4;

public class MediationServiceImpl {

    /** A mediated ad's signal: no ad loads here, so nothing is passed on. */
    public static void i(MediationServiceImpl service, c3 adapter, com.applovin.impl.mediation.ads.a_2.a_3 listener, String value) {
    }

    /** A mediated ad's signal: no ad loads here, so nothing is passed on. */
    public static void a(MediationServiceImpl service, h adapter, x4 step, String value) {
    }
}
