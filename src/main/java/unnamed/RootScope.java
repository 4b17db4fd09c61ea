// Stand-in for Koin (the root scope) internals that TaggedHolder case 1 names; nothing in the app creates that case.
package unnamed;

/** The root scope, kept under its key. */
public final class RootScope {
    public final RootKey key;
    public final Object owner;

    public RootScope(RootKey key, Object owner) {
        this.key = key;
        this.owner = owner;
    }
}
