/*
 * Adapts a blocking InputStream to the segmented buffer reader interface: each read pulls bytes
 * straight into the sink buffer's writable tail segment, then advances that segment's limit and
 * the buffer's size. The timeout is checked only before each read, not during the blocking call,
 * and close closes the wrapped stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamSource implements ByteSourceReader {
    public final InputStream input;
    public final Timeout timeoutControl;

    public InputStreamSource(InputStream input, Timeout timeoutControl) {
        this.input = input;
        this.timeoutControl = timeoutControl;
    }

    @Override
    public final void close() throws IOException {
        this.input.close();
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            // A zero count returns at once without checking the timeout or touching the sink; a
            // negative count is reported through the helper as an IllegalArgumentException.
            if (byteCount == 0L) {
                return 0L;
            } else {
                if (byteCount >= 0L) {
                    try {
                        this.timeoutControl.throwIfReached();
                        Segment tail = sink.writableSegment(1);
                        // At most the free space left in one 8192-byte segment is read, so a
                        // request for 100000 bytes into a tail already filled to 8000 reads at
                        // most 192.
                        int toRead = (int) Math.min(byteCount, (long) (8192 - tail.limit));
                        int bytesRead = this.input.read(tail.data, tail.limit, toRead);
                        if (bytesRead == -1) {
                            // At end of stream, a tail segment that received no data is unlinked
                            // and returned to the pool, so the buffer keeps no empty segment.
                            if (tail.pos == tail.limit) {
                                sink.head = tail.pop();
                                SegmentPool.recycle(tail);
                            }

                            return -1L;
                        } else {
                            tail.limit += bytesRead;
                            long count = (long) bytesRead;
                            sink.size += count;
                            return count;
                        }
                    } catch (AssertionError error) {
                        // An AssertionError that the helper classifies as a socket failure becomes
                        // an IOException; any other is rethrown as is.
                        if (AssertionErrors.isSocketFailure(error)) {
                            throw new IOException(error);
                        } else {
                            throw error;
                        }
                    }
                } else {
                    MultiFunctionAdapter.throwIllegalArgumentWithValue(HashUtils2.prefixed(byteCount, "byteCount < 0: "));
                    return 0L;
                }
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, which lets IOException escape even though
            // read declares no checked exception.
            throw rethrow(throwable);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.timeoutControl;
    }

    @Override
    public final String toString() {
        return "source(" + this.input + ")";
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
