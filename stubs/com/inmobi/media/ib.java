// Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads-kotlin, not served): an internal
// ad-unit callback (shrunk name). Ads never fill here, so the callback does nothing.
package com.inmobi.media;

public class ib {

    public static void a(Object unit, ib callback, int state) {
    }
}
