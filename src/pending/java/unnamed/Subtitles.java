/*
 * Immutable holder whose items are copied from a given list through the shared ordering, with one
 * shared EMPTY instance.
 */
package unnamed;

import java.util.List;

public final class Subtitles {
    public static final MappedOrdering ordering;
    public static final Subtitles EMPTY;
    public final ArrayBackedImmutableList items;

    static {
        // ordering must be assigned before EMPTY, because the constructor reads it.
        ordering = new MappedOrdering(new OrderingKeyFunction(3), AscendingOrder.INSTANCE);
        final Object emptyIterator = Lazies.EMPTY_ITERATOR;
        EMPTY = new Subtitles(ArrayBackedImmutableList.EMPTY);
        ConstantsHelper.keyFor(0);
        ConstantsHelper.keyFor(1);
    }

    public Subtitles(List elements) {
        this.items = Lazies.copyOf(Subtitles.ordering, elements);
    }
}
