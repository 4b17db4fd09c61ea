// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): an SDK-internal class (shrunk name) that
// the app's grab-bags name. No MAX key is shipped, so no ad loads and its callbacks do nothing.
package com.applovin.impl.privacy.cmp;

import android.app.Activity;

import com.google.android.ump.FormError;

public class a_2 {

    /** Consent information updated: no consent flow runs here. */
    public static void b(a_2 owner, Activity activity, a_3 listener) {
    }

    /** A consent form failed to load: no consent flow runs here. */
    public static void c(a_2 owner, a_3 listener, FormError first, FormError error) {
    }

    /** A consent form loaded: no consent flow runs here, so it is not shown. */
    public static void e(a_2 owner, a_3 listener, FormError error, com.applovin.impl.m0 task, com.google.android.ump.ConsentForm form) {
    }

    public static class a_3 {
    }
}
