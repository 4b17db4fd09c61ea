// Stand-in for AndroidX Core (ViewCompat.getRootWindowInsets) internals that StorageConfigManager case onApplyWindowInsets names; nothing in the app creates that case.
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** The insets the view's window root got. */
public final class RootInsets {
    private RootInsets() {
    }

    public static WindowInsetsCompat getRootWindowInsets(View view) {
        return ViewCompat.getRootWindowInsets(view);
    }
}
