/*
 * One iterator class serves two read-only lazy sequences, chosen by kind. For a FilteringSequence
 * it pulls from the source and yields only items whose predicate result equals dropFirst. For a
 * NestedSequence it maps each source item through transformer, turns the result into an iterator
 * with iteratorFactory, and yields the elements of each non-empty inner iterator in turn. hasNext
 * only looks ahead and caches; next consumes the cached item and resets state so the following
 * call looks ahead again.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterator implements Iterator, ListMarker {
    /**
     * Holds the looked-ahead item for kind 0 and the current inner iterator for kind 1.
     */
    public Object nextItem;
    // 0: filtering over the source, 1: flattening nested iterators
    public final int kind;
    public final ItemSequence sequence;
    public final Iterator source;
    // kind 0: -1 not computed, 0 exhausted, 1 item ready; kind 1: 0 consumed, 1 item ready, 2 exhausted
    public int state;

    public SequenceIterator(FilteringSequence filteringSequence) {
        this.kind = 0;
        this.sequence = filteringSequence;
        this.source = filteringSequence.source.iterator();
        this.state = -1;
    }

    /**
     * state is left at 0, which both hasNext and next treat as a cue to find a non-empty inner
     * iterator first.
     */
    public SequenceIterator(NestedSequence nestedSequence) {
        this.kind = 1;
        this.sequence = nestedSequence;
        this.source = nestedSequence.source.iterator();
    }

    /**
     * Used by kind 0 only. It skips source items until one's predicate result equals dropFirst, so
     * true keeps matches and false keeps non-matches. For example, isEven with dropFirst false
     * over 1, 2, 3 yields 1 and then 3.
     */
    public final void computeNext() {
        while (true) {
            Iterator it = this.source;
            if (it.hasNext()) {
                Object next = it.next();
                FilteringSequence filteringSequence = (FilteringSequence) this.sequence;
                if (((Boolean) filteringSequence.predicate.invoke(next)).booleanValue() == filteringSequence.dropFirst) {
                    this.nextItem = next;
                    this.state = 1;
                    return;
                }
            } else {
                this.state = 0;
                return;
            }
        }
    }

    /**
     * Used by kind 1 only. It keeps the current inner iterator while that iterator has elements,
     * otherwise walks the source and skips items whose inner iterator is empty. When the source
     * runs out, it sets state 2 and returns false. For example, inner lists [], [a], [] yield only
     * a.
     */
    public final boolean advanceToNonEmpty() {
        Iterator current = (Iterator) this.nextItem;
        if (current != null && current.hasNext()) {
            this.state = 1;
            return true;
        }
        while (true) {
            Iterator it = this.source;
            if (it.hasNext()) {
                Object next = it.next();
                NestedSequence nestedSequence = (NestedSequence) this.sequence;
                Object mapItem = nestedSequence.transformer.invoke(next);
                Iterator iterator = (Iterator) nestedSequence.iteratorFactory.invoke(mapItem);
                if (iterator.hasNext()) {
                    this.nextItem = iterator;
                    this.state = 1;
                    return true;
                }
            } else {
                this.state = 2;
                this.nextItem = null;
                return false;
            }
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // -1 means no look-ahead has happened yet; computeNext leaves the state at 1 or 0.
                if (this.state == -1) {
                    computeNext();
                }
                return this.state == 1;
            default:
                int i = this.state;
                if (i != 1) {
                    if (i == 2) {
                        return false;
                    }
                    return advanceToNonEmpty();
                }
                return true;
        }
    }

    @Override
    public final Object next() {
        Object obj = null;
        switch (this.kind) {
            case 0:
                if (this.state == -1) {
                    computeNext();
                }
                if (this.state != 0) {
                    obj = this.nextItem;
                    this.nextItem = null;
                    // Clearing the item and resetting to -1 forces a fresh look-ahead on the next
                    // call.
                    this.state = -1;
                } else {
                    Preconditions3.noSuchElement();
                }
                break;
            default:
                int i = this.state;
                if (i == 2) {
                    Preconditions3.noSuchElement();
                } else if (i != 0 || advanceToNonEmpty()) {
                    // Back to 0 so the next call re-checks the current inner iterator before
                    // moving on to the source.
                    this.state = 0;
                    obj = ((Iterator) this.nextItem).next();
                } else {
                    Preconditions3.noSuchElement();
                }
                break;
        }
        return obj;
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
