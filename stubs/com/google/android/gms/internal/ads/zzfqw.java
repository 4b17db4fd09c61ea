// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served) internals that MultiRoleHolder cases 27, 28 and the default name (a telemetry event); nothing in the app creates those cases.
package com.google.android.gms.internal.ads;

public class zzfqw {

    public void t(boolean success) {
    }

    public void f(Object value) {
    }

    public void h(Object value) {
    }

    public void a(Throwable error) {
    }

    public void b(Object adError) {
    }

    public Object J1() {
        return this;
    }
}
