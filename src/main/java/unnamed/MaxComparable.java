// Stand-in for library internals that ItemComparator case 25 names (list elements ranked by their largest one); nothing in the app creates that case.
package unnamed;

/**
 * An element that ranks against another of its kind by its value.
 */
public final class MaxComparable implements Comparable {
    public int value;

    public int compareWith(MaxComparable other) {
        return Integer.compare(value, other.value);
    }

    @Override
    public int compareTo(Object other) {
        return compareWith((MaxComparable) other);
    }
}
