// Stand-in for AppCompat (Toolbar's action-menu click relay) internals that MultiTypeHolder2 case a names; nothing in the app creates that case.
package unnamed;

/** Passes the action menu view's clicks on to its toolbar. */
public class ToolbarMenuRelay implements s5 {
    public final ToolbarState delegate;

    public ToolbarMenuRelay(ToolbarState delegate) {
        this.delegate = delegate;
    }
}
