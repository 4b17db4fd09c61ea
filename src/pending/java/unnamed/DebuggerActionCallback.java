/*
 * An activity callback that forwards the stored adUnit and sdk objects to one of two AppLovin
 * debugger screens. Which screen is used depends on mode, which is fixed at construction.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

final public class DebuggerActionCallback implements com.applovin.impl.d.b {
    public final com.applovin.impl.n adUnit;
    public final com.applovin.impl.sdk.l sdk;
    public final int mode;

    @Override
    public final void a(Activity activity) {
        // Mode 0 expects the ad unit detail activity and calls q.c. Any other mode expects the
        // waterfalls list activity and calls q.b. An activity of the other type throws
        // ClassCastException.
        switch (mode) {
            case 0:
                MaxDebuggerAdUnitDetailActivity detailActivity = (MaxDebuggerAdUnitDetailActivity) activity;
                com.applovin.impl.q.c(adUnit, sdk, detailActivity);
                break;
            default:
                MaxDebuggerAdUnitWaterfallsListActivity waterfallsActivity = (MaxDebuggerAdUnitWaterfallsListActivity) activity;
                com.applovin.impl.q.b(adUnit, sdk, waterfallsActivity);
                break;
        }
    }

    public DebuggerActionCallback(com.applovin.impl.n adUnit, com.applovin.impl.sdk.l sdk, int mode) {
        this.mode = mode;
        this.adUnit = adUnit;
        this.sdk = sdk;
    }
}
