// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): the SDK's internal log
// (shrunk names: a = error, c = the remote-call failure line, e = warning).
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public class zzo {

    public static void a(String message) {
        Log.e("Ads", message);
    }

    public static void c() {
        Log.w("Ads", "#007 Could not call remote method.");
    }

    public static void e(String message) {
        Log.w("Ads", message);
    }

    /** Debug line (TaskWrapper's b_4 case). */
    public static void b(String message) {
        Log.d("Ads", String.valueOf(message));
    }
}
