// Stand-in for AppCompat menu (MenuBuilder.Callback) internals that MultiTypeHolder2 case a/l names; nothing in the app creates that case.
package unnamed;

import android.view.MenuItem;

/** The menu's callback: an item was selected, or the menu changed mode. */
public interface cp4 {
    boolean a(ep4 menu, MenuItem item);

    void l(ep4 menu);
}
