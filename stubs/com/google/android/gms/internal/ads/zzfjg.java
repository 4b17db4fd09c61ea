// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served) internals that MultiRoleHolder default case names (the interstitial ad loader); nothing in the app creates that case.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class zzfjg {
    public Object i;
    public zzeua d;
    public Object e;
    public Executor b = Runnable::run;
    public zzfrj g;
}
