// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name); only the members the app's grab-bags call.
package com.google.android.gms.ads.internal;

import android.util.Log;

public class zzt {
    /** The SDK's service holder. */
    public static final zzt C = new zzt();

    public final Object k = new Object();
    public final Reporter h = new Reporter();
    public final com.google.android.gms.ads.internal.util.zzax o = new com.google.android.gms.ads.internal.util.zzax();

    /** The SDK's exception reporter (shrunk name d = report). */
    public static class Reporter {

        public void d(String tag, Throwable error) {
            Log.w("Ads", tag, error);
        }
    }
}
