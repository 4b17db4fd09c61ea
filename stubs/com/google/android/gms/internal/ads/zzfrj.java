// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served) internals that MultiRoleHolder cases 27, 28 and the default name (the telemetry logger); nothing in the app creates those cases.
package com.google.android.gms.internal.ads;

public class zzfrj {

    public void b(Object event) {
    }
}
