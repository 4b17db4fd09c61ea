// Stand-in for AppCompat (Toolbar's menu state) internals that MultiTypeHolder2 case a names; nothing in the app creates that case.
package unnamed;

/** The toolbar's menu view a, menu host G, item-click listener I and menu callback O. */
public class ToolbarState {
    public MenuViewState a;
    public final MenuHostState G = new MenuHostState();
    public lz6 I;
    public androidx.appcompat.view.menu.MenuBuilder.Callback O;
}
