// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served) internals that MultiRoleHolder case 28 names (the app-open ad); nothing in the app creates that case.
package com.google.android.gms.internal.ads;

public class zzcvn {

    public zzfld zza() {
        return new zzfld();
    }

    public zzfhc K() {
        return new zzfhc();
    }
}
