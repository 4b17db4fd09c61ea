// Stand-in for appcompat MenuItemHoverListener internals that MultiTypeHandler2's cascading-popup case names; nothing in the app creates that case.
package unnamed;

import android.view.MenuItem;

/**
 * Told when the pointer leaves a menu item (its pending hover work is withdrawn) and when it enters
 * one (hover work is scheduled).
 */
public interface MenuItemHoverCallback {
    void cancelPending(MenuModel menu, MenuItem item);

    void scheduleUpdate(MenuModel menu, MenuItemModel item);
}
