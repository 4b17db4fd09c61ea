// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name); only the members the app's grab-bags call.
package com.google.android.gms.internal.ads;

public class zzfmy {

    public static Object d(int code, Object first, Object second) {
        return null;
    }

    /** Converts a load failure into the SDK's ad error (MultiRoleHolder cases 27, 28, default). */
    public static com.google.android.gms.ads.internal.client.zze b(Throwable error, Object extra) {
        return new com.google.android.gms.ads.internal.client.zze();
    }
}
