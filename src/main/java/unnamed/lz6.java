// Stand-in for AppCompat (Toolbar.OnMenuItemClickListener) internals that MultiTypeHolder2 case a names; nothing in the app creates that case.
package unnamed;

/** The toolbar's item-click listener. */
public interface lz6 {
}
