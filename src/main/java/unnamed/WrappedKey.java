// Stand-in for library internals that ItemComparator case 17 names (an entry ordered by the index of its descriptor's key); nothing in the app creates that case.
package unnamed;

/**
 * An entry whose descriptor's key carries the index it is ordered by.
 */
public final class WrappedKey {
    public Descriptor descriptor;

    public static final class Descriptor {
        public Key key;
    }

    public static final class Key {
        public Integer index;
    }
}
