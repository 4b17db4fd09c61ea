// Stand-in for ExoPlayer internals that OffsetInputWrapper's default output case names; nothing in the app creates that case.
package unnamed;

/** Hands every question on to the wrapped cursor (the wrapper that made it is kept with it). */
public final class CursorForwarder implements Cursor2 {
    public final OffsetInputWrapper owner;
    public final Cursor2 cursor;
    public final Cursor2 delegate;

    public CursorForwarder(OffsetInputWrapper owner, Cursor2 cursor, Cursor2 delegate) {
        this.owner = owner;
        this.cursor = cursor;
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public CursorNode seek(long offset) {
        return delegate.seek(offset);
    }

    @Override
    public long position() {
        return delegate.position();
    }
}
