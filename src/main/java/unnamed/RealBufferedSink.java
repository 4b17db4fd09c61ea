/*
 * Collects bytes written through the BufferedByteSink methods in an okio Buffer and passes them to
 * the wrapped okio Sink only on flush or close. Every write method but writeAllFrom appends to
 * bufferField and then calls emit, which checks the closed flag and returns this so calls can
 * chain. After close, those methods throw IllegalStateException once their bytes are appended.
 * IOExceptions from the sink or a source come out as UncheckedIOException.
 */
package unnamed;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Objects;
import okhttp3.MediaType;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import okio.Buffer;
import okio.FileSystem;
import okio.Path;
import okio.Source;
import okio.Timeout;
import okio.ByteString;

/**
 * A BufferedByteSink over an okio Sink: writes gather in the buffer, and flush and close hand
 * them on to the sink.
 */
public final class RealBufferedSink implements BufferedByteSink {
    public final okio.Sink sink;
    public final Buffer bufferField = new Buffer();
    /**
     * Set once by close and never cleared.
     */
    public boolean closed;

    public RealBufferedSink(okio.Sink sink) {
        this.sink = sink;
    }

    /**
     * Pushes nothing to the sink. It throws IllegalStateException if close has run and otherwise
     * returns this for chaining.
     */
    private BufferedByteSink emit() {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        return this;
    }

    @Override
    public final Buffer buffer() {
        return bufferField;
    }

    @Override
    public final Buffer getBuffer() {
        return bufferField;
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        bufferField.write(source, byteCount);
        emit();
    }

    @Override
    public final long writeAllFrom(ByteSourceReader source) {
        long total = 0;
        try {
            long read;
            // Reads at most 8192 bytes per call until the source reports -1. The total is the sum
            // of the counts read, so an empty source gives 0.
            while ((read = source.read(bufferField, 8192L)) != -1L) {
                total += read;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return total;
    }

    @Override
    public final BufferedByteSink writeByte(int i) {
        bufferField.writeByte(i);
        return emit();
    }

    @Override
    public final BufferedByteSink writeDecimalLong(long j) {
        bufferField.writeDecimalLong(j);
        return emit();
    }

    @Override
    public final BufferedByteSink writeInt(int i) {
        bufferField.writeInt(i);
        return emit();
    }

    @Override
    public final BufferedByteSink writeRange(int start, int endExclusive, byte[] source) {
        // The count is endExclusive minus start, so start 2 and endExclusive 5 append
        // source[2..4], which is three bytes.
        bufferField.write(source, start, endExclusive - start);
        return emit();
    }

    @Override
    public final BufferedByteSink writeShort(int i) {
        bufferField.writeShort(i);
        return emit();
    }

    @Override
    public final BufferedByteSink writeUtf8(String str) {
        bufferField.writeUtf8(str);
        return emit();
    }

    @Override
    public final BufferedByteSink writeByteString(ByteString byteString) {
        bufferField.write(byteString);
        return emit();
    }

    @Override
    public final BufferedByteSink write(byte[] source) {
        bufferField.write(source);
        return emit();
    }

    @Override
    public final int write(ByteBuffer source) {
        int count = source.remaining();
        byte[] bytes = new byte[count];
        // Copies every remaining byte, which moves the ByteBuffer's position up to its limit. The
        // returned count is the number of bytes taken.
        source.get(bytes);
        bufferField.write(bytes);
        emit();
        return count;
    }

    @Override
    public final boolean isOpen() {
        return !closed;
    }

    @Override
    public final void flush() {
        // Runs first, so flushing a closed sink throws before anything reaches the sink.
        emit();
        try {
            if (bufferField.size() > 0) {
                sink.write(bufferField, bufferField.size());
            }
            sink.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public final Timeout timeout() {
        return sink.timeout();
    }

    @Override
    public final void close() {
        if (closed) {
            return;
        }
        // Set before any IO, so a later close returns at once even when this one throws.
        closed = true;
        try {
            try {
                if (bufferField.size() > 0) {
                    sink.write(bufferField, bufferField.size());
                }
            } finally {
                // Closes the sink even when writing the buffered bytes fails. An IOException from
                // either step is rethrown unchecked.
                sink.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
