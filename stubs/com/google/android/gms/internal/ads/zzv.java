// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name; part of the player the SDK carries); only the members the app's grab-bags call.
package com.google.android.gms.internal.ads;

public class zzv {
    public String o;
    public int e;
    public String d;
    public int N;
    public java.util.List r;
    /** The value SortComparator's last ordering sorts by, largest first. */
    public int j;

    public zzv(zzt builder) {
        o = builder.o;
        e = builder.e;
        d = builder.d;
        N = builder.M;
        r = builder.q;
    }
}
