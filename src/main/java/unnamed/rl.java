// Stand-in for AppCompat (AppCompatDelegateImpl) internals that MultiTypeHolder2 case d/w names; nothing in the app creates that case.
package unnamed;

import android.view.Window;

/** The delegate's window and its menu close step. */
public class rl {
    public Window l;

    public rl(Window window) {
        this.l = window;
    }

    /** Closes the action menu of the given menu; the stand-in has none open. */
    public void r(ep4 menu) {
    }
}
