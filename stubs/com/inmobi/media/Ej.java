// Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads-kotlin, not served): an internal
// ad-unit class whose static flag callback the app's grab-bags forward to. No ad loads, so it does nothing.
package com.inmobi.media;

import kotlin.Unit;

public class Ej {

    public static Object a(Ej owner, boolean flag) {
        return Unit.INSTANCE;
    }

    public static void d(Ej owner, String key) {
    }
}
