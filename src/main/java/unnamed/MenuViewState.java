// Stand-in for AppCompat (ActionMenuView's callbacks) internals that MultiTypeHolder2 case a/l names; nothing in the app creates that case.
package unnamed;

/** The action menu view's item-click listener A, menu callback v and presenter t. */
public class MenuViewState {
    public s5 A;
    public cp4 v;
    public ActionMenuPresenter t;

    /** Updates the menu view from its menu; the stand-in shows none. */
    public void refresh() {
    }
}
