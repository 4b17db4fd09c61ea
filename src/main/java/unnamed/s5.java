// Stand-in for AppCompat (ActionMenuView.OnMenuItemClickListener) internals that MultiTypeHolder2 case a names; nothing in the app creates that case.
package unnamed;

/** The action menu view's item-click listener. */
public interface s5 {
}
