// Stand-in for ExoPlayer internals that a DispatchRunnable5 case names; nothing in the app creates that case.
package unnamed;

import android.content.Context;

/** On API 31 tells 5G from LTE through the telephony display info; nothing is registered here, so the type stays unreported. */
public final class Api31NetworkHelper {
    private Api31NetworkHelper() {
    }

    public static void resolve(Context context, NetworkStateListener listener) {
    }
}
