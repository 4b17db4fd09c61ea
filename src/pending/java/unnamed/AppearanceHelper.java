// Stand-in for androidx.core internals (ViewCompat's animator map) that ImageEditorHolder's window-insets cases name; nothing in the app sets that listener.
package unnamed;

import java.util.WeakHashMap;

public final class AppearanceHelper {
    /** The property animators of views, by view. */
    public static final WeakHashMap viewPropertyAnimatorMap = new WeakHashMap();

    private AppearanceHelper() {
    }
}
