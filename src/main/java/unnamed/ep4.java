// Stand-in for AppCompat menu (MenuBuilder) internals that MultiTypeHolder2 case a/d/l/w names; nothing in the app creates that case.
package unnamed;

/** A menu, as the menu callbacks receive it. */
public abstract class ep4 implements android.view.Menu {
}
