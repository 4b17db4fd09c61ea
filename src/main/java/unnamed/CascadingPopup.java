// Stand-in for appcompat CascadingMenuPopup internals that MultiTypeHandler2's hover case names; nothing in the app creates that case.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * A popup of nested menus: the menus shown, outermost first, and the handler their hover work is
 * posted to.
 */
public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<PopupMenuInfo> menus = new ArrayList<>();
}
