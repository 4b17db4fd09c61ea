// Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads-kotlin, not served): an internal
// class whose static callback the app's function grab-bag forwards to. No ad loads, so it does nothing.
package com.inmobi.media;

import kotlin.Unit;

public class Kb {

    public static Object a(Kb owner, f3 value) {
        return Unit.INSTANCE;
    }
}
