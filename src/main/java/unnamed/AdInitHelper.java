// Stand-in for the ads SDK start-up internals that ContextDelegate's AppLovin case names; ads never fill, so nothing waits on the SDK.
package unnamed;

import android.content.Context;

/** Told when an ads SDK has started (the network name, "" for AppLovin); nothing is queued behind it. */
public final class AdInitHelper {
    public static void onSdkReady(Context context, String network) {
    }
}
