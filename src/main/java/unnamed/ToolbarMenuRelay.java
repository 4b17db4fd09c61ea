// Stand-in for AppCompat (Toolbar's action-menu click relay) internals that MultiTypeHolder2 case onMenuItemSelected names; nothing in the app creates that case.
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;

/** Passes the action menu view's clicks on to its toolbar. */
public class ToolbarMenuRelay implements ActionMenuView.OnMenuItemClickListener {
    public final ToolbarState delegate;

    public ToolbarMenuRelay(ToolbarState delegate) {
        this.delegate = delegate;
    }

    /** The menu host handles the item first; otherwise the toolbar's item-click listener, if any. */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (delegate.G.a()) {
            return true;
        }
        return delegate.I != null && delegate.I.onMenuItemClick(item);
    }
}
