// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served) internals that MultiRoleHolder default case names (the interstitial ad source); nothing in the app creates that case.
package com.google.android.gms.internal.ads;

public class zzdoe {

    public zzfhc a() {
        return new zzfhc();
    }

    public zzfld b() {
        return new zzfld();
    }
}
