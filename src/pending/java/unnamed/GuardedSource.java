/*
 * Wraps a byte source in one of two modes fixed by the constructor. Mode 0, built for a
 * CachedBody, closes the body's snapshot before closing the delegate. Mode 1, built for a
 * ResponseBodyWrapper, stores any IOException from a read on the wrapper's pendingException and
 * rethrows it. Reads otherwise pass straight to the delegate.
 */
package unnamed;

import java.io.IOException;

public final class GuardedSource extends DelegatingSource {
    public final int mode;
    public final ResponseBodyBase owner;

    public GuardedSource(ByteSourceReader byteSourceReader, CachedBody cachedBody) {
        super(byteSourceReader);
        this.mode = 0;
        this.owner = cachedBody;
    }

    public GuardedSource(ResponseBodyWrapper responseBodyWrapper, BufferedSourceReader sourceReader) {
        super(sourceReader);
        this.mode = 1;
        this.owner = responseBodyWrapper;
    }

    @Override
    public long read(Buffer2 buffer2, long byteCount) {
        try {
            switch (this.mode) {
                case 1:
                    try {
                        return super.read(buffer2, byteCount);
                    } catch (Exception e) {
                        // The delegate may throw IOException without declaring it
                        if (e instanceof IOException) {
                            ((ResponseBodyWrapper) this.owner).pendingException = (IOException) e;
                        }
                        // The same exception is rethrown after it is recorded, so the caller still
                        // sees the read fail.
                        throw e;
                    }
                default:
                    return super.read(buffer2, byteCount);
            }
        } catch (Throwable th) {
            // Lets a checked exception from either branch escape read, which declares none.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public void close() throws IOException {
        switch (this.mode) {
            case 0:
                ((CachedBody) this.owner).snapshot.close();
                // Runs only if the snapshot closed without throwing.
                super.close();
                return;
            default:
                super.close();
                return;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
