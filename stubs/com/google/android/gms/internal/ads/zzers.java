// Stand-in for Google Mobile Ads internals that RemoteConfigFetcher reportError names; nothing in the app creates that case.
package com.google.android.gms.internal.ads;

/** The error-text lookup (shrunk name). */
public class zzers {

    /** No error text is known here. */
    public static String c(int code, String a) {
        return null;
    }
}
