// Stand-in for AppCompat (MenuBuilder.Callback) internals that CallbackAdapter case onMenuUpdated/onMenuItemSelected names; nothing in the app creates that case.
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** The menu changed, or one of its items was selected. */
public interface MenuListener {
    void onMenuUpdated(MenuBuilder menu);

    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
}
