// Stand-in for AppCompat (ActionMenuView's callbacks) internals that MultiTypeHolder2 case onMenuItemSelected/onMenuModeChange names; nothing in the app creates that case.
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;

/** The action menu view's item-click listener A, menu callback v and presenter t. */
public class MenuViewState {
    public ActionMenuView.OnMenuItemClickListener A;
    public MenuBuilder.Callback v;
    public ActionMenuPresenter t;

    /** Updates the menu view from its menu; the stand-in shows none. */
    public void refresh() {
    }
}
