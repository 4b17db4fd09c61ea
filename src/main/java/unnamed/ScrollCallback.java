// Stand-in for a scroll view's limit and progress callback internals that MultiRoleAdapter case onScrollLimit/onScrollProgress names; nothing in the app creates that case.
package unnamed;

/** Scrolling reached a limit, or moved on. */
public interface ScrollCallback {
    void onScrollLimit(int first, int second, int third, boolean atLimit);

    void onScrollProgress(int first, int second, int third, int fourth);
}
