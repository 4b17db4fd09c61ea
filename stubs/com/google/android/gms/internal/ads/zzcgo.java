// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served) internals that MultiRoleHolder case 0 names; nothing in the app creates that case.
package com.google.android.gms.internal.ads;

public class zzcgo {
    /** The future handed on; nothing waits on it here. */
    public Object future;

    public void b(Object future) {
        this.future = future;
    }

    /** The failure handed on instead of a future. */
    public Throwable failure;

    public void c(Throwable failure) {
        this.failure = failure;
    }
}
