// Stand-in for Google Mobile Ads internals that RemoteConfigFetcher sendReport names; nothing in the app creates that case.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

/** An ad failure as an exception (shrunk name): its code and the ad error. */
public class zzemu extends Exception {
    public final int a;
    public final zze b;

    public zzemu(int a, zze b) {
        this.a = a;
        this.b = b;
    }
}
