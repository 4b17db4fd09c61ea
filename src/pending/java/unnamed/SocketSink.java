/*
 * Writes buffered segments to a socket's output stream under a timeout, with the socket and shared
 * state held in a CacheIndexStore. Each blocking call is wrapped in enter and exit on the
 * SocketTimeoutHandler. When exit reports a timeout, the IOException, or the normal result, is
 * turned into a timeout exception. close coordinates with the other direction through an
 * AtomicInteger of closed bits: it shuts down only output unless both bits are now set, in which
 * case it closes the whole socket. Checked exceptions are rethrown unchanged through
 * sneakyRethrow.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSink implements Sink {
    public final CacheIndexStore state;
    public final OutputStream outputStream;
    public final SocketTimeoutHandler socketTimeout;
    /**
     * Throws any Throwable as it is, checked ones included, without the caller declaring them. The
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th2) throws T {
        throw (T) th2;
    }

    /**
     * The store's source must be a Socket. getOutputStream may throw IOException, which the
     * constructor passes on.
     */
    public SocketSink(CacheIndexStore cacheIndexStore) throws IOException {
        this.state = cacheIndexStore;
        Socket socket = (Socket) cacheIndexStore.source;
        this.outputStream = socket.getOutputStream();
        this.socketTimeout = new SocketTimeoutHandler(socket);
    }

    @Override
    public final void close() {
        try {
            OutputStream outputStream = this.outputStream;
            CacheIndexStore cacheIndexStore = this.state;
            SocketTimeoutHandler socketTimeoutHandler = this.socketTimeout;
            // The timeout is armed around the flush and shutdown below.
            socketTimeoutHandler.enter();
            // a timeout is only reported after the socket was actually closed or shut down here
            boolean throwOnTimeout = false;
            try {
                try {
                    AtomicInteger atomicInteger = (AtomicInteger) cacheIndexStore.buffer;
                    Socket socket = (Socket) cacheIndexStore.source;
                    atomicInteger.getClass();
                    int i12;
                    // sets the output-closed bit; 0 means it was already set
                    while (true) {
                        // Example: state 0 becomes 1, so only this bit is set. State 2 becomes 3,
                        // so both bits are set. State 1 or 3 already has the bit and gives 0, so a
                        // second close does nothing.
                        int i11 = atomicInteger.get();
                        if ((i11 & 1) != 0) {
                            i12 = 0;
                            break;
                        }
                        i12 = i11 | 1;
                        if (atomicInteger.compareAndSet(i11, i12)) {
                            break;
                        }
                    }
                    if (i12 != 0) {
                        // A result of 1 means only this side is closed. The output is flushed and
                        // shut down, and input stays usable. This step is skipped if the socket is
                        // already closed or its output is already shut down.
                        if (i12 != 3) {
                            if (!socket.isClosed() && !socket.isOutputShutdown()) {
                                outputStream.flush();
                                try {
                                    socket.shutdownOutput();
                                } catch (UnsupportedOperationException unused) {
                                    // Some sockets do not support shutdownOutput. Closing the
                                    // stream is the fallback, and for a plain Socket that also
                                    // closes the socket.
                                    outputStream.close();
                                }
                                throwOnTimeout = true;
                            }
                        } else {
                            // both directions are closed now
                            socket.close();
                            throwOnTimeout = true;
                        }
                    }
                } catch (IOException e10) {
                    // An IOException during a timed-out call becomes a timeout exception built
                    // from it. Otherwise the IOException is rethrown as it is.
                    throw socketTimeoutHandler.exit() ? socketTimeoutHandler.newTimeoutException(e10) : e10;
                }
            } catch (Throwable th2) {
                // exit also runs on this failure path, so the timeout is disarmed before the
                // exception leaves.
                socketTimeoutHandler.exit();
                throw th2;
            }
            // A timeout with no IOException is still reported, but only when close actually
            // flushed, shut down or closed something.
            if (socketTimeoutHandler.exit() && throwOnTimeout) {
                throw socketTimeoutHandler.newTimeoutException(null);
            }
        } catch (Throwable nullPointerException) {
            throw sneakyRethrow(nullPointerException);
        }
    }

    @Override
    public final void flush() {
        try {
            SocketTimeoutHandler socketTimeoutHandler = this.socketTimeout;
            socketTimeoutHandler.enter();
            try {
                try {
                    this.outputStream.flush();
                } catch (IOException e10) {
                    throw socketTimeoutHandler.exit() ? socketTimeoutHandler.newTimeoutException(e10) : e10;
                }
            } catch (Throwable th2) {
                socketTimeoutHandler.exit();
                throw th2;
            }
            // The flush succeeded, but if the deadline passed in the meantime a timeout exception
            // is still thrown.
            if (socketTimeoutHandler.exit()) {
                throw socketTimeoutHandler.newTimeoutException(null);
            }
        } catch (Throwable nullPointerException) {
            throw sneakyRethrow(nullPointerException);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.socketTimeout;
    }

    @Override
    public final String toString() {
        return "sink(" + ((Socket) this.state.source) + ")";
    }

    @Override
    public final void write2(Buffer2 buffer2, long j10) {
        try {
            buffer2.getClass();
            // Checks the byte count against the buffer's size before anything is written.
            CommonUtilsKt.checkOffsetAndCount(buffer2.size, 0L, j10);
            while (j10 > 0) {
                SocketTimeoutHandler socketTimeoutHandler = this.socketTimeout;
                // Checks the deadline before each chunk, so a loop over many segments stops once
                // time is up.
                socketTimeoutHandler.throwIfReached();
                Segment segment = buffer2.head;
                segment.getClass();
                // Writes at most the head segment's unread bytes per pass. Example: writing 10000
                // bytes with an 8192-byte head at pos 0 writes 8192, pops that segment, then
                // writes 1808 from the next one.
                int min = (int) Math.min(j10, segment.limit - segment.pos);
                socketTimeoutHandler.enter();
                try {
                    try {
                        this.outputStream.write(segment.data, segment.pos, min);
                    } catch (IOException e10) {
                        throw socketTimeoutHandler.exit() ? socketTimeoutHandler.newTimeoutException(e10) : e10;
                    }
                } catch (Throwable th2) {
                    socketTimeoutHandler.exit();
                    throw th2;
                }
                if (socketTimeoutHandler.exit()) {
                    throw socketTimeoutHandler.newTimeoutException(null);
                }
                // Buffer bookkeeping is updated only after a successful write, so a failure leaves
                // the unsent bytes in the buffer.
                int i10 = segment.pos + min;
                segment.pos = i10;
                long j11 = min;
                j10 -= j11;
                buffer2.size -= j11;
                // A fully consumed head is unlinked and returned to SegmentPool for reuse.
                if (i10 == segment.limit) {
                    buffer2.head = segment.pop();
                    SegmentPool.recycle(segment);
                }
            }
        } catch (Throwable nullPointerException) {
            throw sneakyRethrow(nullPointerException);
        }
    }
}
