// Stand-in for appcompat MenuPresenter.Callback internals that MultiTypeHandler2's menu cases name; nothing in the app creates those cases.
package unnamed;

/**
 * Told when a menu closes (all menus closing, or a sub-menu) and when a menu is about to open.
 */
public interface MenuPresenterCallback {
    void updateSelection(MenuModel menu, boolean allMenusAreClosing);

    boolean onMenuPrepared(MenuModel menu);
}
