// Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads-kotlin, not served): an internal
// ad-unit listener (shrunk name). Ads never fill here, so the call does nothing.
package com.inmobi.media;

public class t2 {

    public static void a(t2 listener, Object unit, int state) {
    }
}
