/*
 * Static pass-through that sets the given pointer icon on a view through View.setPointerIcon.
 */
package unnamed;

import android.view.PointerIcon;
import android.view.View;

public abstract class PointerIconHelper {
    public static void applyPointerIcon(View view, PointerIcon icon) {
        view.setPointerIcon(icon);
    }
}
