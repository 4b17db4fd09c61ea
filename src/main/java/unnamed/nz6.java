// Stand-in for AppCompat (the toolbar action bar) internals that MultiTypeHolder2 case a names; nothing in the app creates that case.
package unnamed;

import android.view.Window;

/** Holds the window callback that menu selections go to. */
public class nz6 {
    public Window.Callback b;

    public nz6(Window.Callback b) {
        this.b = b;
    }
}
