// Stand-in for appcompat menu-presenter callback internals that TaskWrapper and CallbackAdapter cases name; nothing in the app creates those cases.
package unnamed;

/**
 * A callback a menu presenter tells when its menu opens or closes; the toolbar keeps a list of them.
 */
public interface MenuCallback {
}
