// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served) internals that MultiRoleHolder cases 27, 28 and the default name (an ad error); nothing in the app creates those cases.
package com.google.android.gms.ads.internal.client;

public class zze {
    public int a;
    public String b;
    public String c;
    public zze d;
    public Object e;

    public zze() {
    }

    /** Code, message, domain, cause and response info, as RemoteConfigFetcher.reportError passes them. */
    public zze(int a, String b, String c, zze d, Object e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
