/*
 * Base Cursor2 that forwards hasNext, seek and position unchanged to the wrapped cursor.
 * Subclasses may override seek and position, but hasNext is final.
 */
package unnamed;

public abstract class ForwardingDelegate implements Cursor2 {

    public final Cursor2 delegate;

    public ForwardingDelegate(Cursor2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public CursorNode seek(long targetPosition) {
        return delegate.seek(targetPosition);
    }


    @Override
    public long position() {
        return delegate.position();
    }
}
