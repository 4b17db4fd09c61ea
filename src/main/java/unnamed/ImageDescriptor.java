// Stand-in for kotlin-reflect internals (a declaration's visibility, DescriptorVisibility) that ItemComparator case 14, IntegerComparisons and the reflection copies name; nothing in the app creates one.
package unnamed;

/**
 * A visibility: its name and its rank (more visible ranks higher).
 */
public final class ImageDescriptor {
    public final String name;
    public final int rank;

    public ImageDescriptor(String name, int rank) {
        this.name = name;
        this.rank = rank;
    }

    @Override
    public String toString() {
        return name;
    }
}
