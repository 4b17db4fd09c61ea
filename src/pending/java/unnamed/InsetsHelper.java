/*
 * Static pass-throughs to the View window-insets calls: dispatching insets through a view and its
 * children, applying them to the view itself, and requesting a new insets pass.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsHelper
{
    public static WindowInsets dispatchInsets(final View view, final WindowInsets windowInsets) {
        final int defaultMode = ConfigDefaults.defaultMode;
        return view.dispatchApplyWindowInsets(windowInsets);
    }

    public static WindowInsets onApplyInsets(final View view, final WindowInsets windowInsets) {
        return view.onApplyWindowInsets(windowInsets);
    }

    public static void requestInsets(final View view) {
        view.requestApplyInsets();
    }
}
