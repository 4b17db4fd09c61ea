// Stand-in for AppCompat (the toolbar's menu-click relay) internals that MultiTypeHolder2 case a names; nothing in the app creates that case.
package unnamed;

/** Passes the toolbar's menu clicks on to its owner. */
public class MenuClickRelay implements lz6 {
    public final Object owner;

    public MenuClickRelay(Object owner) {
        this.owner = owner;
    }
}
