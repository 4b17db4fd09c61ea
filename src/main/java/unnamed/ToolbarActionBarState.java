// Stand-in for AppCompat (the toolbar action bar, ToolbarActionBar) internals that MultiTypeHolder2 case onMenuItemSelected names; nothing in the app creates that case.
package unnamed;

import android.view.Window;

/** Holds the window callback that menu selections go to. */
public class ToolbarActionBarState {
    public Window.Callback windowCallback;

    public ToolbarActionBarState(Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
    }
}
