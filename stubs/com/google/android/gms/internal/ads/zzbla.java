// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served) internals that MultiRoleHolder cases 27, 28 and the default name (a flag); nothing in the app creates those cases.
package com.google.android.gms.internal.ads;

public class zzbla {
    public static final zzbla c = new zzbla();

    /** The flag is off. */
    public Object c() {
        return Boolean.FALSE;
    }
}
