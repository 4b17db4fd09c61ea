// Stand-in for AndroidX Core (a menu provider of the toolbar's menu host) internals that CallbackAdapter case onMenuUpdated names; nothing in the app creates that case.
package unnamed;

/** A menu provider and the menu view it refreshes. */
public class MenuHolder {
    public final MenuViewState menuView;
    /** The window callback the toolbar's action bar tells when its panel opens or closes (TaskWrapper's menu case). */
    public android.view.Window.Callback callback;

    public MenuHolder(MenuViewState menuView) {
        this.menuView = menuView;
    }
}
