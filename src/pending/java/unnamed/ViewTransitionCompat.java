/*
 * Static holder that chooses a view transition strategy by SDK level when the class loads.
 * setViewBounds forwards its four ints unchanged to that strategy's E.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewTransitionCompat {
    public static final Property2 alphaProperty;
    public static ViewTransitionApi strategy;

    static {
        // API 29 and newer get ViewTransitionApi2; older releases get ViewTransitionApi.
        if (Build.VERSION.SDK_INT >= 29) {
            strategy = new ViewTransitionApi2();
        } else {
            strategy = new ViewTransitionApi();
        }
        alphaProperty = new Property2(6, Float.class, "translationAlpha");
        new Property2(7, Rect.class, "clipBounds");
    }

    public static void setViewBounds(View view, int left, int width, int top, int cols) {
        strategy.E(view, left, width, top, cols);
    }
}
