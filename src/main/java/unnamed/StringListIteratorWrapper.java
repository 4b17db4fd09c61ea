/*
 * Read-only ListIterator<String> over another ListIterator. Navigation and index calls go straight
 * to delegate, elements are cast to String on the way out, and all three mutators throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class StringListIteratorWrapper implements ListIterator<String> {
    public final int variant;
    /**
     * The constructor doesn't set this field. It must be assigned before any call, since every
     * navigation method dereferences it.
     */
    public ListIterator delegate;

    public StringListIteratorWrapper(int variant) {
        this.variant = variant;
    }

    @Override
    public final void add(String s) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        if (variant == 0)
            return delegate.hasNext();
        return delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        if (variant == 0)
            return delegate.hasPrevious();
        return delegate.hasPrevious();
    }

    @Override
    public final String next() {
        // An element that isn't a String makes the cast throw ClassCastException; a null element
        // passes through unchanged.
        if (variant == 0)
            return (String) delegate.next();
        return (String) delegate.next();
    }

    @Override
    public final int nextIndex() {
        if (variant == 0)
            return delegate.nextIndex();
        return delegate.nextIndex();
    }

    @Override
    public final String previous() {
        if (variant == 0)
            return (String) delegate.previous();
        return (String) delegate.previous();
    }

    @Override
    public final int previousIndex() {
        if (variant == 0)
            return delegate.previousIndex();
        return delegate.previousIndex();
    }

    @Override
    public final void remove() {
        if (variant == 0)
            throw new UnsupportedOperationException();
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(String s) {
        if (variant == 0)
            throw new UnsupportedOperationException();
        throw new UnsupportedOperationException();
    }
}
