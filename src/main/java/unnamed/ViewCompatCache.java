// Stand-in for androidx core internals that ImageLoadUtils dispatchKeyEventCompat names; nothing in the app creates that case.
package unnamed;

import android.view.KeyEvent;
import android.view.View;

/** ViewCompat's unhandled-key hook below API 28 (package-private in androidx core). */
public final class ViewCompatCache {

    /** No unhandled-key listener is registered through this stand-in, so no view takes the event. */
    public static boolean dispatchKeyEvent(View view, KeyEvent event) {
        return false;
    }
}
