// Stand-in for Koin (the root scope's qualifier) internals that TaggedHolder case 1 names; nothing in the app creates that case.
package unnamed;

/** The root scope's key. */
public final class RootKey {
    @Override
    public String toString() {
        return "_root_";
    }
}
