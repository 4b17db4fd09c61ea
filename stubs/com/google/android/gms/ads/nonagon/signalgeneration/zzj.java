// Stand-in for Google Mobile Ads internals (play-services-ads, not served) that ViewUpdateRunnable kind 1 names; nothing in the app creates that kind.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzj {

    public void d(boolean enabled, boolean selected) {
    }
}
