// Stand-in for the Vungle SDK (com.vungle:vungle-ads, not served): an SDK-internal class whose static call the
// app's grab-bag forwards to. No ad loads, so nothing is reported.
package com.vungle.ads.internal.protos;

public final class Sdk {

    public static final class SDKError {

        public enum Reason {
            UNKNOWN_ERROR
        }
    }
}
