// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name); only the members the app's grab-bags call.
package com.google.android.gms.internal.ads;

public class zzfld {
    public boolean i0;
    public String x0;

    // Fields MultiRoleHolder cases 27, 28 and the default read.
    public Object a;
    public Object b;
    public Object l;
    public zzfld f;

    public void t() {
    }
}
