// Stand-in for AppCompat (ActionMenuPresenter, package-private in the served library) internals that CallbackAdapter case onMenuUpdated names; nothing in the app creates that case.
package unnamed;

/** The action menu's presenter; k() tells whether its overflow menu shows (it never does here). */
public class ActionMenuPresenter {
    public boolean k() {
        return false;
    }
}
