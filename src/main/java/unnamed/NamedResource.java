// Stand-in for library internals that ItemComparator case 24 names (a resource ordered by its timestamp); nothing in the app creates that case.
package unnamed;

/**
 * A named resource ordered by its timestamp.
 */
public final class NamedResource {
    public String name;
    public Long timestamp;
}
