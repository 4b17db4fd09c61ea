package unnamed;
import okio.Timeout;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Destination that accepts bytes taken from a buffer.
 */
public interface Sink extends Closeable, Flushable {
    /**
     * Takes byteCount bytes from the source buffer into this sink.
     */
    void write(okio.Buffer source, long byteCount);

    @Override
    void flush();

    Timeout timeout();

    @Override
    void close();
}
