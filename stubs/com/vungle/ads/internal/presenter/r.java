// Stand-in for the Vungle SDK's ad presenter (not served): its three posted steps do nothing,
// since no Vungle ad is ever shown (ads never fill).
package com.vungle.ads.internal.presenter;

public class r {
    public static void c(r presenter) {
    }

    public static void d(r presenter) {
    }

    public static void e(r presenter) {
    }
}
