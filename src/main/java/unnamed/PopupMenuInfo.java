// Stand-in for appcompat CascadingMenuInfo internals that MultiTypeHandler2's hover case names; nothing in the app creates that case.
package unnamed;

/**
 * One menu shown by a cascading popup.
 */
public class PopupMenuInfo {
    public MenuModel menu;
}
