// Stand-in for kotlinx.serialization (CharsetReader) internals that CallbackAdapter case 6 names; nothing in the app creates that case.
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/** Reads characters from a stream through a pooled byte buffer. */
public final class StreamReader {
    public final InputStreamReader reader;
    public final ByteBuffer buffer;

    public StreamReader(InputStream stream, Charset charset) {
        this.reader = new InputStreamReader(stream, charset);
        this.buffer = ByteBuffer.wrap(BufferPool.INSTANCE.take());
    }
}
