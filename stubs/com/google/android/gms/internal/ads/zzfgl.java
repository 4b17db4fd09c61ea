// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served) internals that MultiRoleHolder case 28 names (the app-open ad loader); nothing in the app creates that case.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class zzfgl {
    public Object j;
    public zzfhc d;
    public zzfgl e;
    public zzfrj h;
    public Executor b = Runnable::run;

    public Object B1() {
        return null;
    }

    public zzfgl c(Object request) {
        return this;
    }

    public Object A1() {
        return null;
    }
}
