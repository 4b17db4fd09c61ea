// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served) internals that MultiRoleHolder case 27 names (the native ad source); nothing in the app creates that case.
package com.google.android.gms.internal.ads;

public class zzdpa {

    public zzfld a() {
        return new zzfld();
    }

    public zzfhc b() {
        return new zzfhc();
    }
}
