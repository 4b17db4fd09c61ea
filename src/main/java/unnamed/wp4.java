// Stand-in for AppCompat menu (MenuPresenter.Callback) internals that MultiTypeHolder2 case d/w names; nothing in the app creates that case.
package unnamed;

/** The menu presenter's callback: the menu closed, or a sub-menu opened. */
public interface wp4 {
    void d(ep4 menu, boolean allMenusAreClosing);

    boolean w(ep4 subMenu);
}
