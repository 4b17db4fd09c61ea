/*
 * Iterates an object array read-only, passing hasNext and next to an ObjectArrayIterator; remove
 * always throws.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterator implements Iterator, ListMarker {
    public final ObjectArrayIterator iterator;

    public ArrayIterator(Object[] array) {
        // A null array is rejected at construction rather than on first use.
        array.getClass();
        this.iterator = new ObjectArrayIterator(array);
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
