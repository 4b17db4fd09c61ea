// Stand-in for AppCompat internals (the menu of a toolbar's action bar panel) that TaskWrapper's menu case names; nothing in the app creates that case.
package unnamed;

import android.view.Menu;

/** The panel's menu, as the window callback gets it when the panel opens or closes. */
public abstract class PanelMenu implements Menu {
}
