package unnamed;

import android.content.Context;
import android.view.View;
import android.view.WindowInsets;

/**
 * The top inset that content drawn under the status bar (the activities lay out full screen) needs:
 * the status bar's height, or the notch's when that is taller.
 */
public final class InsetsUtils {

    public static int getTopInset(Context context, NotchInfo notchInfo, View view) {
        int statusBarHeight = 0;
        WindowInsets insets = view != null ? view.getRootWindowInsets() : null;
        if (insets != null) {
            statusBarHeight = insets.getSystemWindowInsetTop();
        } else if (context != null) {
            int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(id);
            }
        }
        int notchHeight = notchInfo != null && notchInfo.hasNotch ? notchInfo.getMaxNotchHeight() : 0;
        return Math.max(statusBarHeight, notchHeight);
    }
}
