/*
 * An iterator with two modes chosen by its constructor. Mode 0 walks a MappedSequence's items and
 * returns each one passed through its transform. Mode 1 walks a view tree depth-first in
 * pre-order. After a non-empty ViewGroup is returned, its children come next, and the iterator for
 * its level is pushed on the stack kept in source.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class SequenceIterator2 implements Iterator, ListMarker {
    public final int mode;
    public final Object source;
    public Iterator current;

    public SequenceIterator2(MappedSequence sequence) {
        mode = 0;
        this.source = sequence;
        current = sequence.items.iterator();
    }

    /**
     * Starts at the given level with an empty stack of parent iterators.
     */
    public SequenceIterator2(IndexedIterator iterator) {
        mode = 1;
        source = new ArrayList();
        this.current = iterator;
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                return current.hasNext();
            default:
                return current.hasNext();
        }
    }

    @Override
    public final Object next() {
        int mode = this.mode;
        Object source = this.source;
        switch (mode) {
            case 0:
                return ((MappedSequence) source).transform.invoke(current.next());
            default: {
                Object next = current.next();

                ArrayList stack = (ArrayList) source;

                View view = (View) next;
                Iterator childrenSequence = null;

                ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
                if (viewGroup != null) {
                    childrenSequence = new IndexedIterator(7, viewGroup);
                }
                // A plain view or an empty group adds no level. When the current level is used up,
                // levels are popped until one still has views. For example, after the last child
                // of the last group, the stack empties and hasNext becomes false.
                if (childrenSequence == null || !childrenSequence.hasNext()) {
                    // Climb back up to the nearest parent level that still has views left
                    Object iterator;
                    while (!current.hasNext() && !stack.isEmpty()) {
                        iterator = ListUtils.last(stack);
                        ListUtils.removeLast(stack);
                        current = (Iterator) iterator;
                    }
                } else {
                    // The parent level is saved so iteration can go back to it once this group's
                    // children run out.
                    stack.add(current);
                    current = childrenSequence;
                }
                return next;
            }
        }
    }

    /**
     * Both modes are read-only and always throw.
     */
    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
