/*
 * Hands an HTTP/2 stream's received bytes to the caller, blocking until data, an error or close
 * arrives. Bytes waiting in sourceBuffer are handed out under the stream's lock, and once enough
 * have been read the connection is asked to send a window update. close discards what is buffered,
 * returns those bytes to the connection's flow-control window and wakes any blocked readers. Both
 * methods synchronize on the Http2Stream, which is also the monitor that waiting readers wait on.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Objects;
import java.util.TimeZone;

import okhttp3.internal.http2.StreamResetException;

public final class Http2StreamSource implements ByteSourceReader {

    /**
     * Set only by close, under the stream lock; a read that finds it set throws "stream closed".
     */
    public boolean closed;
    public final Http2Stream stream;
    public final long byteLimit;
    /**
     * When true, a read with an empty buffer returns -1 at once instead of waiting, and the
     * stream's error code is not turned into an exception.
     */
    public boolean nonBlocking;
    public final Buffer2 receiveBuffer;
    /**
     * Holds the bytes ready for the caller; read takes from it and close empties it.
     */
    public final Buffer2 sourceBuffer;

    public Http2StreamSource(Http2Stream stream, long byteLimit, boolean nonBlocking) {
        this.stream = stream;
        this.byteLimit = byteLimit;
        this.nonBlocking = nonBlocking;
        this.receiveBuffer = new Buffer2();
        this.sourceBuffer = new Buffer2();
    }

    @Override
    public final void close() {
        Http2Stream stream = this.stream;
        long discarded;
        // notifyAll wakes readers waiting in read so they see closed and throw.
        synchronized (stream) {
            closed = true;
            Buffer2 buffer = this.sourceBuffer;
            discarded = buffer.size;
            buffer.clear();
            stream.notifyAll();
        }
        // The discarded bytes were never read, so they are credited back to the connection window
        // after the stream lock is released.
        if (discarded > 0L) {
            Http2Stream owner = this.stream;
            TimeZone utc = HttpUtil.UTC;
            owner.connection.updateConnectionFlowControl(discarded);
        }
        this.stream.cancelStreamIfNecessary();
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            sink.getClass();
            if (byteCount >= 0L) {
                int tryAgain;
                IOException errorException;
                long readBytesDelivered;
                do {
                    Http2Stream stream = this.stream;
                    synchronized (stream) {
                        stream.connection.getClass();
                        Http2StreamSink streamSink = stream.sink;
                        boolean sinkClosed = streamSink.closed;
                        tryAgain = 1;
                        int doReadTimeout;
                        // The read timeout is entered only when the stream's sink is closed or
                        // finished, and the finally block checks it on every pass of the loop.
                        if (!sinkClosed && !streamSink.finished) {
                            doReadTimeout = 0;
                        } else {
                            doReadTimeout = 1;
                        }
                        if (doReadTimeout != 0) {
                            stream.readTimeout.enter();
                        }
                        try {
                            if (stream.getErrorCode() != null && !this.nonBlocking) {
                                errorException = stream.errorException;
                                if (errorException == null) {
                                    errorException = new StreamResetException(Objects.requireNonNull(stream.getErrorCode()));
                                }
                            } else {
                                errorException = null;
                            }
                            if (this.closed) {
                                throw new IOException("stream closed");
                            }
                            Buffer2 buffer = this.sourceBuffer;
                            long available = buffer.size;
                            // Buffered bytes are delivered even if the stream has failed; the
                            // error surfaces only once the buffer is empty.
                            if (available > 0L) {
                                readBytesDelivered = buffer.read(sink, Math.min(byteCount, available));
                                WindowCounter.updateWithMask(stream.readBytes, readBytesDelivered, 0L, 2);
                                long unacknowledged = stream.readBytes.getUnacknowledged();
                                // A window update is queued once unacknowledged bytes reach half
                                // the initial window, for example 32767 of 65535, and that amount
                                // is then recorded as acknowledged; no update is sent after an
                                // error.
                                if (errorException == null
                                        && unacknowledged >= stream.connection.okHttpSettings.getInitialWindowSize() / 2) {
                                    stream.connection.writeWindowUpdateLater(stream.id, unacknowledged);
                                    WindowCounter.updateWithMask(stream.readBytes, 0L, unacknowledged, 1);
                                }
                                tryAgain = 0;
                            } else {
                                if (!this.nonBlocking && errorException == null) {
                                    try {
                                        // Waits for a notify on the stream, then loops to check
                                        // again; an interrupt restores the thread's flag and
                                        // becomes an InterruptedIOException.
                                        stream.wait();
                                    } catch (InterruptedException e) {
                                        Thread.currentThread().interrupt();
                                        throw new InterruptedIOException();
                                    }
                                } else {
                                    tryAgain = 0;
                                }
                                readBytesDelivered = -1L;
                            }
                        } finally {
                            if (doReadTimeout != 0) {
                                stream.readTimeout.exitAndThrowIfTimedOut();
                            }
                        }
                    }
                    this.stream.connection.flowControlListener.getClass();
                } while (tryAgain != 0);
                // -1 with no error means the end of the stream.
                if (readBytesDelivered != -1L) {
                    return readBytesDelivered;
                }
                if (errorException != null) {
                    throw errorException;
                }
                return -1L;
            }
            Checks.throwIllegalArgument(HashUtils2.withPrefix(byteCount, "byteCount < 0: "));
            return 0L;
        } catch (Throwable undeclared) {
            // Rethrows checked exceptions such as IOException unchanged, although read does not
            // declare them.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.stream.readTimeout;
    }

    // rethrows checked exceptions that the source interface does not declare
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
