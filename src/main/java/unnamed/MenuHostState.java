// Stand-in for AndroidX Core (MenuHostHelper) internals that MultiTypeHolder2 case onMenuItemSelected names; nothing in the app creates that case.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** The menu providers of a host; a() tells whether one handled the selection (none here). */
public class MenuHostState {
    /** The menu providers. */
    public final CopyOnWriteArrayList b = new CopyOnWriteArrayList();

    public boolean a() {
        return false;
    }
}
