// Stand-in for AppCompat (ViewUtils.Api29Impl) internals that StorageConfigManager case onApplyWindowInsets names; nothing in the app creates that case.
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

/** API 29: the insets a view consumes of the given ones. */
public final class ViewUtilsApi29 {
    private ViewUtilsApi29() {
    }

    public static void computeFitSystemWindows(View view, Rect inoutInsets, Rect outLocalInsets) {
        WindowInsets in = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(inoutInsets)).build();
        Insets result = view.computeSystemWindowInsets(in, outLocalInsets).getSystemWindowInsets();
        inoutInsets.set(result.left, result.top, result.right, result.bottom);
    }
}
