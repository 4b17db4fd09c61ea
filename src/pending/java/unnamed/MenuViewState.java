// Stand-in for AppCompat (ActionMenuView's callbacks) internals that MultiTypeHolder2 case a/l names; nothing in the app creates that case.
package unnamed;

/** The action menu view's item-click listener A and menu callback v. */
public class MenuViewState {
    public s5 A;
    public cp4 v;
}
