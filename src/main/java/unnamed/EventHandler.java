// Stand-in for a library's event handler internals that CallbackAdapter case resolveHandler names; nothing in the app creates that case.
package unnamed;

/** Handles the events of one property. */
public interface EventHandler {
}
