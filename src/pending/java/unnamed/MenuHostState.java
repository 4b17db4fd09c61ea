// Stand-in for AndroidX Core (MenuHostHelper) internals that MultiTypeHolder2 case a names; nothing in the app creates that case.
package unnamed;

/** The menu providers of a host; a() tells whether one handled the selection (none here). */
public class MenuHostState {
    public boolean a() {
        return false;
    }
}
