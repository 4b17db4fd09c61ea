// Stand-in for a library's id-keyed items internals that MultiTypeHolder2 case 11 (cacheById) names; nothing in the app creates that case.
package unnamed;

/** An item known by its ids; the first id is its key. */
public class IdentifiedItem {
    public final long[] ids;

    public IdentifiedItem(long[] ids) {
        this.ids = ids;
    }
}
