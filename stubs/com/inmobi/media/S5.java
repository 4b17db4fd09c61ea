// Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads-kotlin, not served): an internal
// class whose static failure callback the app's function grab-bag forwards to. No ad loads, so it does nothing.
package com.inmobi.media;

import kotlin.Unit;

public class S5 {

    public static Object a(S5 owner, Throwable error) {
        return Unit.INSTANCE;
    }
}
