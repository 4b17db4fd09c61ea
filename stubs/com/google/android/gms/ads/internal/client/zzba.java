// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served) internals that MultiRoleHolder cases 27, 28 and the default name (the flag store); nothing in the app creates those cases.
package com.google.android.gms.ads.internal.client;

public class zzba {
    public static final zzba e = new zzba();
    public final zzba c = this;

    /** Every flag is off. */
    public Object a(Object key) {
        return Boolean.FALSE;
    }
}
