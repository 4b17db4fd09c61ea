// Stand-in for a library's value handler internals that CallbackAdapter case resolveValueHandler names; nothing in the app creates that case.
package unnamed;

/** The value handler of one key of its owner. */
public final class KeyedValueHandler implements ValueHandler {
    public final Object owner;
    public final int kind;

    public KeyedValueHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
