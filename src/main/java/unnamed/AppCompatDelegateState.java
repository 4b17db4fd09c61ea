// Stand-in for AppCompat (AppCompatDelegateImpl) internals that MultiTypeHolder2 case onCloseMenu/onOpenSubMenu names; nothing in the app creates that case.
package unnamed;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/** The delegate's window and its menu close step. */
public class AppCompatDelegateState {
    public Window window;

    public AppCompatDelegateState(Window window) {
        this.window = window;
    }

    /** Closes the action menu of the given menu; the stand-in has none open. */
    public void checkCloseActionMenu(MenuBuilder menu) {
    }
}
