// Stand-in for AppCompat (Toolbar's menu state) internals that MultiTypeHolder2 case onMenuItemSelected names; nothing in the app creates that case.
package unnamed;

import androidx.appcompat.widget.Toolbar;

/** The toolbar's menu view a, menu host G, item-click listener I and menu callback O. */
public class ToolbarState {
    public MenuViewState a;
    public final MenuHostState G = new MenuHostState();
    public Toolbar.OnMenuItemClickListener I;
    public androidx.appcompat.view.menu.MenuBuilder.Callback O;
}
