// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): an SDK-internal class (shrunk name) that
// the app's grab-bags name. No MAX key is shipped, so no ad loads and its callbacks do nothing.
package com.applovin.mediation;

import android.app.Activity;

/** The SDK's debugger screen for one ad unit. */
public class MaxDebuggerAdUnitDetailActivity extends Activity {
}
