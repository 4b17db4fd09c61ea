// Stand-in for AndroidX Core (a menu provider of the toolbar's menu host) internals that CallbackAdapter case onMenuUpdated names; nothing in the app creates that case.
package unnamed;

/** A menu provider and the menu view it refreshes. */
public class MenuHolder {
    public final MenuViewState menuView;

    public MenuHolder(MenuViewState menuView) {
        this.menuView = menuView;
    }
}
