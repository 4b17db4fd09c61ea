// Stand-in for the Vungle SDK (com.vungle:vungle-ads, not served): an SDK-internal ad widget (shrunk name) whose
// static touch handler the app's grab-bag forwards to. No ad loads, so no touch is handled.
package com.vungle.ads.internal;

import android.view.MotionEvent;
import android.view.View;

public class n1 {
    public static boolean a(n1 widget, View view, MotionEvent event) {
        return false;
    }
}
