// Stand-in for Play Billing (com.android.billingclient:billing, not served): an internal class (shrunk name);
// only the members the app's grab-bags call. Billing answers unpaid.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public class zzc {

    public static void i(String tag) {
        Log.w(tag, "Billing service call failed.");
    }

    /** The billing log level flag (TaskWrapper's billing-logger case reads it). */
    public static int a;
}
