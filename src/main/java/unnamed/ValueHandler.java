// Stand-in for a library's value handler internals that CallbackAdapter case resolveValueHandler names; nothing in the app creates that case.
package unnamed;

/** Handles the values of one key. */
public interface ValueHandler {
}
