// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served) internals that MultiRoleHolder cases 28 and the default name (the load listener); nothing in the app creates those cases.
package com.google.android.gms.internal.ads;

public class zzeup {

    public void n(Object ad) {
    }

    public void zza_4() {
    }
}
