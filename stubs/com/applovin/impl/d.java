// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): an SDK-internal class (shrunk name) that
// the app's grab-bags name. No MAX key is shipped, so no ad loads and its callbacks do nothing.
package com.applovin.impl;

import android.app.Activity;

public class d {

    /** Called with the activity a debugger screen opened. */
    public interface b {
        void a(Activity activity);
    }
}
