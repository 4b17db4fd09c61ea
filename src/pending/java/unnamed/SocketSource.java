/*
 * Reads bytes from a socket's input stream into the tail segment of a Buffer2 and closes the input
 * half, guarding each blocking call with a SocketTimeoutHandler. Each blocking step is bracketed
 * by enter and exit, and when exit reports that the timeout fired, the failure becomes the
 * handler's timeout exception. The socket, and an AtomicInteger of close bits, come from the
 * shared RequestContext: bit 2 marks input closed, and the whole socket closes only once the value
 * reaches 3. Checked exceptions escape through sneakyThrow because read and close declare none.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSource implements ByteSourceReader {
    public final RequestContext socketState;
    public final InputStream input;
    public final SocketTimeoutHandler asyncTimeout;

    public SocketSource(RequestContext state) throws IOException {
        this.socketState = state;
        Socket s = (Socket) state.source;
        this.input = s.getInputStream();
        this.asyncTimeout = new SocketTimeoutHandler(s);
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            // A zero count returns before any timeout check or segment allocation.
            if (byteCount == 0) {
                return 0L;
            }
            if (byteCount < 0) {
                CoroutineErrors.throwIllegalArgumentWithValue(NumberFormatter.format(byteCount, "byteCount < 0: "));
                return 0L;
            }
            SocketTimeoutHandler timeout = this.asyncTimeout;
            timeout.throwIfReached();
            Segment tail = sink.writableSegment(1);
            // Reads at most what fits in the tail segment's 8192-byte array. With limit 8000 and
            // byteCount 1000, only 192 bytes are read.
            int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
            int bytesRead = -1;
            try {
                timeout.enter();
                try {
                    try {
                        bytesRead = this.input.read(tail.data, tail.limit, maxToCopy);
                    } catch (IOException e) {
                        // An IOException raised after the deadline fired becomes a timeout
                        // exception with it as cause; otherwise it is rethrown as is.
                        throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                    }
                } catch (Throwable e) {
                    timeout.exit();
                    throw e;
                }
                // A read that returned but overran the deadline still fails as a timeout.
                if (timeout.exit()) {
                    throw timeout.newTimeoutException(null);
                }
            } catch (AssertionError e) {
                // An AssertionError that AssertionErrors recognises as an Android socket failure
                // is turned into an IOException; any other is rethrown.
                if (AssertionErrors.isAndroidSocketError(e)) {
                    throw new IOException(e);
                }
                throw e;
            }
            if (bytesRead == -1) {
                // At end of stream, an empty tail segment is unlinked and recycled so the sink
                // holds no empty segment, and -1 signals the end.
                if (tail.pos == tail.limit) {
                    sink.head = tail.pop();
                    SegmentPool.recycle(tail);
                }
                return -1L;
            }
            // The data went straight into the segment array, so only limit and the sink's size
            // need advancing.
            tail.limit += bytesRead;
            long size = sink.size;
            long count = bytesRead;
            sink.size = size + count;
            return count;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.asyncTimeout;
    }

    @Override
    public final void close() {
        try {
            RequestContext socketState = this.socketState;
            SocketTimeoutHandler timeout = this.asyncTimeout;
            timeout.enter();
            boolean closedSomething = false;
            try {
                try {
                    Socket s = (Socket) socketState.source;
                    AtomicInteger out = (AtomicInteger) socketState.buffer;
                    // Set the input-closed bit; once both bits are set the socket itself is closed.
                    int newState;
                    // Compare-and-set loop. If bit 2 is already set, an earlier close got there
                    // first and newState 0 means there is nothing to do; otherwise bit 2 is added
                    // atomically.
                    while (true) {
                        int oldState = out.get();
                        if ((2 & oldState) != 0) {
                            newState = 0;
                            break;
                        }
                        newState = oldState | 2;
                        if (out.compareAndSet(oldState, newState)) {
                            break;
                        }
                    }
                    if (newState != 0) {
                        // Any value other than 3 leaves the socket open for the other half, so
                        // only the input is shut down, and that is skipped if the socket is
                        // already closed or its input already shut.
                        if (newState != 3) {
                            if (!s.isClosed() && !s.isInputShutdown()) {
                                try {
                                    s.shutdownInput();
                                } catch (UnsupportedOperationException e) {
                                    // Where shutdownInput is unsupported, the stream is closed
                                    // instead.
                                    this.input.close();
                                }
                                closedSomething = true;
                            }
                        } else {
                            s.close();
                            closedSomething = true;
                        }
                    }
                } catch (IOException e) {
                    throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                }
            } catch (Throwable e) {
                timeout.exit();
                throw e;
            }
            // Only a close that actually did something reports a timeout; otherwise exit is called
            // just to leave the timeout.
            if (closedSomething) {
                if (timeout.exit()) {
                    throw timeout.newTimeoutException(null);
                }
            } else {
                timeout.exit();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final String toString() {
        return "source(" + (Socket) this.socketState.source + ")";
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets callers write throw sneakyThrow(t) while t keeps its own type at
        // run time.
        throw (T) thrown;
    }
}
