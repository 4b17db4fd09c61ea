// Stand-in for the Vungle SDK (com.vungle:vungle-ads, not served): an SDK-internal class whose static call the
// app's grab-bag forwards to. No ad loads, so nothing is reported.
package com.vungle.ads.internal;

import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.s;

public class AnalyticsClient {

    public static void b(Sdk.SDKError.Reason reason, String message, s logEntry) {
    }
}
