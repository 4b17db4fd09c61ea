// Stand-in for a library's string pair internals that TaggedHolder case 25 names; nothing in the app creates that case.
package unnamed;

/** A pair of strings. */
public class PairKey {
    public final String first;
    public final String second;

    public PairKey(String first, String second) {
        this.first = first;
        this.second = second;
    }

    /** The position ItemComparator case 23 sorts pairs by; unset (null) unless a caller gives one. */
    public Integer sortIndex;
}
