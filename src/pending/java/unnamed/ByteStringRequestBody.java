/*
 * Wraps an okio ByteString and a media type as an HTTP request body whose length is known before
 * writing. contentLength reports the byte count, and writeTo copies those same bytes to the sink,
 * so the two always agree.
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

/** A body of fixed bytes. */
public final class ByteStringRequestBody extends HttpRequestBody {
    public final ByteString content;
    public final MediaType mediaType;

    public ByteStringRequestBody(ByteString content, MediaType mediaType) {
        this.content = content;
        this.mediaType = mediaType;
    }

    @Override
    public final MediaType contentType() {
        return mediaType;
    }

    @Override
    public final long contentLength() {
        // The length comes straight from the held bytes, so it is exact and nothing has to be
        // streamed to learn it.
        return content.size();
    }

    @Override
    public final void writeTo(BufferedByteSink sink) {
        // Writes the whole content in one call; a ByteString is immutable, so calling this again
        // writes the same bytes again.
        sink.writeByteString(content);
    }
}
