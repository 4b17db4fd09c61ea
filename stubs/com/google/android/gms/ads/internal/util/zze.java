// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served) internals that MultiRoleHolder cases 27, 28 and the default name (a log call); nothing in the app creates those cases.
package com.google.android.gms.ads.internal.util;

public class zze {

    public static void j() {
    }

    /** The SDK's log level flag (TaskWrapper's b_4 case reads it). */
    public static int b;
}
