// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served) internals that MultiRoleHolder case 27 names (the native ad loader); nothing in the app creates that case.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class zzeux {
    public zzdhf d;
    public zzeux b;
    public zzfrj e;

    /** Runs the task on the caller's thread. */
    public Executor c() {
        return Runnable::run;
    }
}
