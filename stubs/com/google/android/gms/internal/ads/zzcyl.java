// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served) internals that MultiRoleHolder cases 27, 28 and the default (ad loaded) name; nothing in the app creates those cases.
package com.google.android.gms.internal.ads;

public class zzcyl {
    public zzfld a;
    public zzfld f;
    public zzdhf g;

    public void b() {
    }
}
