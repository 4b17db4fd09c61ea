// Stand-in for kotlin-reflect internals (the visibilities and their order, Visibilities) that ItemComparator case 14, DelegatingFunctionDescriptor and ReflectKClass name; nothing in the app creates them.
package unnamed;

/**
 * The visibilities the reflection copies name, and their order.
 */
public final class IntegerComparisons {
    public static final ImageDescriptor HIDDEN = new ImageDescriptor("hidden", 0);
    public static final ImageDescriptor VISIBILITY = new ImageDescriptor("public", 3);

    private IntegerComparisons() {
    }

    /** The order of two visibilities by rank; null when either is unknown. */
    public static Integer compareOrNull(ImageDescriptor first, ImageDescriptor second) {
        if (first == null || second == null) {
            return null;
        }
        return Integer.compare(first.rank, second.rank);
    }
}
