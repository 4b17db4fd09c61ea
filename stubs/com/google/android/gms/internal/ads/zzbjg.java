// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served) internals that MultiRoleHolder cases 27, 28 and the default name (flag keys); nothing in the app creates those cases.
package com.google.android.gms.internal.ads;

public class zzbjg {
    public static final zzbjg s9 = new zzbjg();
    public static final zzbjg t9 = new zzbjg();
    public static final zzbjg I6 = new zzbjg();
    public static final zzbjg q2 = new zzbjg();
    public static final zzbjg w6 = new zzbjg();
}
