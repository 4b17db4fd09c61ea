/*
 * Exposes an object array as an immutable collection read by index straight from the array, and
 * EMPTY shares one zero-length array. An index outside the array throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

public final class ImmutableArray extends ImmutableCollectionBase {
    public final Object[] elements;
    public static final ImmutableArray EMPTY = new ImmutableArray(new Object[0]);

    public ImmutableArray(Object[] objArr) {
        super(0, 0);
        this.elements = objArr;
    }

    @Override
    public final Object get(int i) {
        return this.elements[i];
    }
}
