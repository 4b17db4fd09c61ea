// Stand-in for appcompat menu-presenter callback internals that TaskWrapper and CallbackAdapter cases name; nothing in the app creates those cases.
package unnamed;

import android.view.Menu;

/**
 * A callback a menu presenter tells when its menu opens or closes; the toolbar keeps a list of them.
 */
public interface MenuCallback {

    /** The menu closed (z: all menus close); TaskWrapper's menu case tells the window. */
    default void onCloseMenu(Menu menu, boolean z) {
    }

    /** The menu opens; true when the callback handled it. */
    default boolean onMenuOpened(Menu menu) {
        return false;
    }
}
