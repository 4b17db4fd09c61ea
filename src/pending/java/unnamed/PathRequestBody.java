/*
 * Streams a file from an okio FileSystem as an HTTP request body. The size comes from the file's
 * metadata, and the bytes are read again on every writeTo call, so each write reflects the file as
 * it is at that moment.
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

/** A body read from a file of a file system each time it is written. */
public final class PathRequestBody extends HttpRequestBody {
    public final FilePath path;
    public final FileSystem fileSystem;
    public final MediaType mediaType;

    public PathRequestBody(FilePath path, FileSystem fileSystem, MediaType mediaType) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.mediaType = mediaType;
    }

    @Override
    public final MediaType contentType() {
        return mediaType;
    }

    @Override
    public final long contentLength() throws IOException {
        Long size = fileSystem.metadata(Path.get(path.toString())).getSize();
        // A size missing from the metadata is reported as -1, the value for an unknown length.
        return size != null ? size : -1L;
    }

    @Override
    public final void writeTo(BufferedByteSink sink) {
        try (Source source = fileSystem.source(Path.get(path.toString()))) {
            Buffer chunk = new Buffer();
            // Reads up to 8192 bytes per call until read returns -1 at end of file.
            while (source.read(chunk, 8192L) != -1L) {
                sink.write(chunk, chunk.size());
            }
        } catch (IOException e) {
            // writeTo declares no checked exceptions, so open or read failures leave as
            // UncheckedIOException.
            throw new UncheckedIOException(e);
        }
    }
}
