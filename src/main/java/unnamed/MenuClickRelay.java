// Stand-in for AppCompat (the toolbar's menu-click relay) internals that MultiTypeHolder2 case onMenuItemSelected names; nothing in the app creates that case.
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/** Passes the toolbar's menu clicks on to its owner. */
public class MenuClickRelay implements Toolbar.OnMenuItemClickListener {
    public final Object owner;

    public MenuClickRelay(Object owner) {
        this.owner = owner;
    }

    /** Hands the item to the owner action bar's window callback, as its options panel's selection. */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return ((ToolbarActionBarState) owner).windowCallback.onMenuItemSelected(0, item);
    }
}
