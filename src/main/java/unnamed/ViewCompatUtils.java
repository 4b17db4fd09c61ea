// Stand-in for AndroidX Core (ViewCompat) internals that StorageConfigManager case onApplyWindowInsets names; nothing in the app creates that case.
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

/** ViewCompat's tag table and its insets dispatch. */
public final class ViewCompatUtils {
    public static final WeakHashMap<View, Object> viewTags = new WeakHashMap<>();

    private ViewCompatUtils() {
    }

    public static WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets) {
        return ViewCompat.onApplyWindowInsets(view, insets);
    }
}
