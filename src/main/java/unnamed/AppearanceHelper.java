// Stand-in for androidx.core internals (ViewCompat's static view maps) that ImageEditorHolder's window-insets cases and ChipGroupHierarchyListener name; nothing in the app reads them.
package unnamed;

import androidx.core.view.ViewCompat;
import android.view.View;
import java.util.WeakHashMap;

public final class AppearanceHelper {
    /** The property animators of views, by view. */
    public static final WeakHashMap viewPropertyAnimatorMap = new WeakHashMap();

    /** Views known by their generated ids. */
    public static final WeakHashMap weakViewMap = new WeakHashMap();

    private AppearanceHelper() {
    }

    /** The view's z (elevation plus translation z), as ViewCompat gives it. */
    public static float getZ(View view) {
        return ViewCompat.getZ(view);
    }
}
