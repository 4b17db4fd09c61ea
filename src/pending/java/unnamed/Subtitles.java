package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class Subtitles {
    public static final MappedOrdering ordering;
    public static final Subtitles EMPTY;
    public final ImmutableList items;

    static {
        // ordering must be set before EMPTY, because the constructor reads it. Swapping these
        // lines would pass null ordering.
        ordering = new MappedOrdering(new OrderingKeyFunction(3), AscendingOrder.INSTANCE);
        final Object emptyIterator = Lazies.EMPTY_ITERATOR;
        EMPTY = new Subtitles(ImmutableList.of());
        ConstantsHelper.keyFor(0);
        ConstantsHelper.keyFor(1);
    }

    public Subtitles(List elements) {
        // Every instance passes its elements through the same static ordering.
        this.items = ImmutableList.sortedCopyOf(Subtitles.ordering, elements);
    }
}
