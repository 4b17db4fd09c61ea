// Stand-in for library internals that ItemComparator case 26 names (lists ordered by their first entry's rank); nothing in the app creates that case.
package unnamed;

/**
 * An entry with a rank.
 */
public final class RankedEntry {
    public int rank;
}
