// Stand-in for AppCompat (Toolbar's menu state) internals that MultiTypeHolder2 case a names; nothing in the app creates that case.
package unnamed;

/** The toolbar's menu host G and its item-click listener I. */
public class ToolbarState {
    public final MenuHostState G = new MenuHostState();
    public lz6 I;
}
