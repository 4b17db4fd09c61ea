/*
 * Every query switches on mode. In mode 0, the list answers iteration, emptiness and toString,
 * while contains and find fall back to ItemCollectionDefaults over this collection. In mode 1,
 * each query goes to the child collections in list order. Mode 2 and any higher mode hold a single
 * ClassReference: iteration yields nothing, isEmpty reports false, and find matches only that
 * reference.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * An item collection backed by a list of items, by a list of collections searched in order, or by
 * a single class reference, depending on the mode.
 */
public final class ChainedSequence implements ItemCollection {

    public final Object items;
    public final int mode;

    @Override
    public final boolean isEmpty() {
        return switch (mode) {
            case 0 -> ((List)items).isEmpty();
            // Yields false at the first child that is not empty, so only a list whose children are
            // all empty, or an empty list, counts as empty.
            case 1 -> {
                final var list = (List<ItemCollection>)items;
                if (list == null || !list.isEmpty()) {
                    for (final ItemCollection collection : list) {
                        if (!collection.isEmpty()) {
                            yield false;
                        }
                    }
                }
                yield true;
            }
            case 2 -> false;
            default -> false;
        };
    }

    @Override
    public final Iterator iterator() {
        return switch (mode) {
            case 0 -> ((List)items).iterator();
            // Builds one iterator over the child collections in list order, flattened through
            // FlattenFunctions.ITEMS.
            case 1 -> new SequenceIterator(new FlatteningSequence(
            ListUtils.asSequence((List<ItemCollection>)items), FlattenFunctions.ITEMS, IteratorSelector.INSTANCE));
            case 2 -> EmptyIterator.INSTANCE;
            default -> EmptyIterator.INSTANCE;
        };
    }

    @Override
    public final boolean contains(final ClassReference reference) {
        return switch (mode) {
            case 0 -> ItemCollectionDefaults.contains(this, reference);
            case 1 -> {
                // Throws NullPointerException for a null reference before any child is checked.
                reference.getClass();
                boolean found = false;
                // Stops at the first child that contains the reference.
                for (final ItemCollection collection : (Iterable<ItemCollection>) ListUtils.asSequence((List<ItemCollection>)items).source) {
                    if (collection.contains(reference)) {
                        found = true;
                        break;
                    }
                }
                yield found;
            }
            case 2 -> ItemCollectionDefaults.contains(this, reference);
            default -> ItemCollectionDefaults.contains(this, reference);
        };
    }

    @Override
    public String toString() {
        return switch (mode) {
            case 0 -> ((List)items).toString();
            // Modes other than 0 fall back to Object's toString.
            default -> super.toString();
        };
    }

    @Override
    public final Item find(final ClassReference reference) {
        return switch (mode) {
            case 0 -> ItemCollectionDefaults.find(this, reference);
            case 1 -> {
                reference.getClass();
                // Yields the item from the first child accepted by ReferencePredicate, or null when none is.
                final SequenceIterator iterator = new SequenceIterator(
                        SequenceOps.filter(ListUtils.asSequence((List)items), new ReferencePredicate(reference, 0)));
                yield iterator.hasNext() ? ((ItemCollection)iterator.next()).find(reference) : null;
            }
            case 2 -> {
                reference.getClass();
                // Returns MarkerItem.INSTANCE as the found item when the reference equals the held
                // one, and null otherwise.
                yield reference.equals((ClassReference)items) ? MarkerItem.INSTANCE : null;
            }
            default -> {
                reference.getClass();
                yield reference.equals((ClassReference)items) ? MarkerItem.INSTANCE : null;
            }
        };
    }

    /**
     * Chains the given collections in array order, in mode 1.
     */
    public ChainedSequence(final ItemCollection[] sequences) {
        this.mode = 1;
        this.items = ArrayCopyUtil.toList(sequences);
    }

    /**
     * The mode is taken as given; find in mode 2 or higher casts items to ClassReference, so this
     * constructor suits modes 0 and 1.
     */
    public ChainedSequence(final List items, final int mode) {
        this.mode = mode;
        this.items = items;
    }

    /**
     * Rejects a null reference with NullPointerException.
     */
    public ChainedSequence(final ClassReference items) {
        this.mode = 2;
        items.getClass();
        this.items = items;
    }
}
