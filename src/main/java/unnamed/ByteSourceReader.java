// Stand-in for okio internals (okio.Source, a supplier of bytes) that the okhttp/okio copies (BufferedByteSink, InputStreamSource, ForwardingSource, SocketSource, Http2StreamSource) name; okio's own Source does the work where the app reads.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

/**
 * Supplies bytes: read moves at most byteCount bytes into sink and returns how many, or -1 at the
 * end.
 */
public interface ByteSourceReader extends Closeable {
    long read(Buffer sink, long byteCount) throws IOException;

    Timeout timeout();

    @Override
    void close() throws IOException;
}
