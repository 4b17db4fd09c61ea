// Stand-in for the Vungle SDK (com.vungle:vungle-ads, not served): an SDK-internal ad view (shrunk name) whose
// static touch handler the app's grab-bag forwards to. No ad loads, so no touch is handled.
package com.vungle.ads.internal.ui.view;

import android.view.MotionEvent;
import android.view.View;

public class j {
    public static boolean a(j adView, View view, MotionEvent event) {
        return false;
    }
}
