// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name); only the members the app's grab-bags call.
package com.google.android.gms.internal.ads;

public class zzfrg {

    // Members MultiRoleHolder cases 27, 28 and the default call (the telemetry recorder); they record nothing.
    public void e(Object value) {
    }

    public void g(Object value) {
    }

    public void a(Object event) {
    }

    public void f(Object adError) {
    }

    public void h() {
    }
}
