// Stand-in for library internals that ItemComparator case 12 names (a renderer ordered by its sort key); nothing in the app creates that case.
package unnamed;

/**
 * An item renderer ordered by its sort key.
 */
public final class ProEffectItemRenderer {
    public Comparable sortKey;
}
