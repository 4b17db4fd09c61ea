/*
 * Wraps a source so that reaching the end reports a completed finish, while closing before the end
 * reports it as abandoned; reads after the end keep returning -1.
 */
package unnamed;

public final class CloseOnEofSource extends ForwardingSource2 {
    public boolean exhausted;

    public CloseOnEofSource(SourceBuffer source, Timeout2 timeout) {super(source, timeout);}

    @Override public final void close() {
        // Repeat closes do nothing.
        if (closed) return;
        if (!exhausted) finish(SourceBuffer.ABANDONED);
        closed = true;
    }

    @Override public final long read(Buffer2 sink, long byteCount) {
        // Negative counts and reads after close are rejected before the wrapped source is touched.
        if (byteCount < 0) {
            MultiFunctionAdapter.throwIllegalArgumentWithValue(HashUtils2.concat(byteCount, "byteCount < 0: "));
            return 0;
        }
        if (closed) {
            MultiFunctionAdapter.throwIllegalState("closed");
            return 0;
        }
        if (exhausted) return -1;
        long read = super.read(sink, byteCount);
        if (read == -1) {
            exhausted = true;
            finish(ClosedReason.COMPLETE);
            return -1;
        }
        return read;
    }
}
