/*
 * Base for request bodies: subclasses give a media type and write their bytes to a sink. The
 * static create overloads build bodies from bytes, strings, ByteStrings, files, file descriptors
 * or a path with its FileSystem, each through RequestBodyFactory or a concrete body class. sha256
 * hashes whatever writeTo produces.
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

public abstract class HttpRequestBody {
    public static final RequestBodyFactory Companion = new RequestBodyFactory();
    /**
     * Shared body with no bytes and a null media type.
     */
    public static final HttpRequestBody EMPTY;

    public abstract MediaType contentType();

    public abstract void writeTo(BufferedByteSink bufferedByteSink);

    static {
        ByteString byteStringData = ByteString.EMPTY;
        byteStringData.getClass();
        EMPTY = new ByteStringRequestBody(byteStringData, null);
    }

    /**
     * Subclasses that know their size override this; the base reports -1.
     */
    public long contentLength() throws IOException {
        return -1;
    }

    public boolean isDuplex() {
        return false;
    }

    public boolean isOneShot() {
        return false;
    }

    /**
     * Both argument orders for bytes with an offset and byte count go to the same fromBytes call.
     */
    public static final HttpRequestBody create(byte[] content, MediaType mediaType, int offset, int byteCount) {
        Companion.getClass();
        return RequestBodyFactory.fromBytes(mediaType, content, offset, byteCount);
    }

    /**
     * These shorter overloads pass their arguments and a fixed int to fromBytesDefault, which
     * supplies the values left out.
     */
    public static final HttpRequestBody create(byte[] content, MediaType mediaType, int offset) {
        return RequestBodyFactory.fromBytesDefault(Companion, content, mediaType, offset, 4);
    }

    public static final HttpRequestBody create(byte[] content, MediaType mediaType) {
        return RequestBodyFactory.fromBytesDefault(Companion, content, mediaType, 0, 6);
    }

    public static final HttpRequestBody create(byte[] content) {
        return RequestBodyFactory.fromBytesDefault(Companion, content, null, 0, 7);
    }

    public static final HttpRequestBody create(MediaType mediaType, byte[] content, int offset, int byteCount) {
        Companion.getClass();
        return RequestBodyFactory.fromBytes(mediaType, content, offset, byteCount);
    }

    public static final HttpRequestBody create(MediaType mediaType, byte[] content, int offset) {
        return RequestBodyFactory.fromTypedBytesDefault(Companion, mediaType, content, offset, 8);
    }

    public static final HttpRequestBody create(MediaType mediaType, byte[] content) {
        return RequestBodyFactory.fromTypedBytesDefault(Companion, mediaType, content, 0, 12);
    }

    /**
     * Both argument orders for a string go to fromString.
     */
    public static final HttpRequestBody create(String str, MediaType mediaType) {
        Companion.getClass();
        return RequestBodyFactory.fromString(str, mediaType);
    }

    public static final HttpRequestBody create(MediaType mediaType, String str) {
        Companion.getClass();
        return RequestBodyFactory.fromString(str, mediaType);
    }

    public static final HttpRequestBody create(ByteString byteStringData, MediaType mediaType) {
        Companion.getClass();
        // Calling getClass on a null reference throws NullPointerException, so a null argument
        // fails here before any body is built.
        byteStringData.getClass();
        return new ByteStringRequestBody(byteStringData, mediaType);
    }

    public static final HttpRequestBody create(MediaType mediaType, ByteString byteStringData) {
        Companion.getClass();
        byteStringData.getClass();
        return new ByteStringRequestBody(byteStringData, mediaType);
    }

    public static final HttpRequestBody create(File file, MediaType mediaType) {
        Companion.getClass();
        file.getClass();
        return new FileRequestBody(mediaType, file);
    }

    public static final HttpRequestBody create(MediaType mediaType, File file) {
        Companion.getClass();
        file.getClass();
        return new FileRequestBody(mediaType, file);
    }

    public static final HttpRequestBody create(FileDescriptor fileDescriptor, MediaType mediaType) {
        Companion.getClass();
        fileDescriptor.getClass();
        return new FileDescriptorRequestBody(fileDescriptor, mediaType);
    }

    public static final HttpRequestBody create(FilePath path, FileSystem fileSystem, MediaType mediaType) {
        Companion.getClass();
        return new PathRequestBody(path, fileSystem, mediaType);
    }

    /**
     * Writes the body once through a SHA-256 forwarding sink into a scratch buffer, closes the
     * sink, and returns the digest as a ByteString.
     */
    public final ByteString sha256() throws IOException {
        try {
            Buffer buffer = new Buffer();
            Sha256ForwardingSink hashingSink = new Sha256ForwardingSink(buffer);
            RealBufferedSink realBufferedSink = new RealBufferedSink(hashingSink);
            try {
                writeTo(realBufferedSink);
            } catch (Throwable th) {
                // Close the sink with the failure as cause, then rethrow it.
                try {
                    throw th;
                } finally {
                    CommonUtils.closeFinally(realBufferedSink, th);
                }
            }
            // The sink is closed before the digest is read, so bytes still buffered in
            // RealBufferedSink reach the hashing sink first.
            realBufferedSink.close();
            MessageDigest messageDigest = hashingSink.digest;
            messageDigest.getClass();
            byte[] digest = messageDigest.digest();
            return new ByteString(Objects.requireNonNull(digest));
        } catch (Throwable th2) {
            // Any failure, checked or not, is rethrown unwrapped.
            throw rethrow(th2);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked exceptions pass through as they are. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
