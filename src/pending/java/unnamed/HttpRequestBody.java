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
 * A request body that writes its content to a sink. The create overloads differ only in argument
 * order and in which defaults apply.
 */
public abstract class HttpRequestBody {
    public static final RequestBodyFactory Companion = new RequestBodyFactory();
    public static final HttpRequestBody EMPTY;

    public abstract MediaType contentType();

    public abstract void writeTo(BufferedByteSink bufferedByteSink);

    static {
        ByteString byteStringData = ByteString.EMPTY;
        // Here, and in the create methods below, getClass() serves as a null check and throws
        // NullPointerException for a null argument.
        byteStringData.getClass();
        EMPTY = new ByteStringRequestBody(byteStringData, null);
    }

    /**
     * -1 means the length is unknown; subclasses that know their size override this.
     */
    public long contentLength() throws IOException {
        return -1;
    }

    public boolean isDuplex() {
        return false;
    }

    /**
     * sha256 calls writeTo, so on a body that can be written only once it would consume the
     * content.
     */
    public boolean isOneShot() {
        return false;
    }

    public static final HttpRequestBody create(byte[] content, MediaType mediaType, int offset, int byteCount) {
        Companion.getClass();
        return RequestBodyFactory.fromBytes(mediaType, content, offset, byteCount);
    }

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
     * Runs writeTo once through a SHA-256 forwarding sink and returns the 32-byte digest.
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
            // Closing flushes the bytes still held in the buffered sink into the hashing sink;
            // reading the digest before that would leave them out.
            realBufferedSink.close();
            MessageDigest messageDigest = hashingSink.digest;
            messageDigest.getClass();
            byte[] digest = messageDigest.digest();
            return new ByteString(Objects.requireNonNull(digest));
        } catch (Throwable th2) {
            // Every failure, checked or not, leaves unchanged through rethrow.
            throw rethrow(th2);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The create overloads' factory (OkHttp's RequestBody.Companion): every body it makes holds its
     * bytes, so it can be written any number of times.
     */
    public static final class RequestBodyFactory {

        public static HttpRequestBody fromBytes(MediaType mediaType, byte[] content, int offset, int byteCount) {
            content.getClass();
            if (offset < 0 || byteCount < 0 || offset + byteCount > content.length) {
                throw new ArrayIndexOutOfBoundsException("size=" + content.length + " offset=" + offset + " byteCount=" + byteCount);
            }
            return new ByteStringRequestBody(ByteString.of(content, offset, byteCount), mediaType);
        }

        // Bit 1 drops the media type, bit 2 sets offset 0; the byte count is always the whole array.
        public static HttpRequestBody fromBytesDefault(RequestBodyFactory companion, byte[] content, MediaType mediaType, int offset, int defaultsMask) {
            if ((defaultsMask & 1) != 0) {
                mediaType = null;
            }
            if ((defaultsMask & 2) != 0) {
                offset = 0;
            }
            return fromBytes(mediaType, content, offset, content.length);
        }

        // Bit 4 sets offset 0; the byte count is always the whole array.
        public static HttpRequestBody fromTypedBytesDefault(RequestBodyFactory companion, MediaType mediaType, byte[] content, int offset, int defaultsMask) {
            if ((defaultsMask & 4) != 0) {
                offset = 0;
            }
            return fromBytes(mediaType, content, offset, content.length);
        }

        // The text is encoded in the media type's charset; without one, in UTF-8, and the media
        // type then says so.
        public static HttpRequestBody fromString(String str, MediaType mediaType) {
            str.getClass();
            Charset charset = StandardCharsets.UTF_8;
            if (mediaType != null) {
                Charset declared = mediaType.charset(null);
                if (declared == null) {
                    mediaType = MediaType.parse(mediaType + "; charset=utf-8");
                } else {
                    charset = declared;
                }
            }
            byte[] bytes = str.getBytes(charset);
            return fromBytes(mediaType, bytes, 0, bytes.length);
        }
    }

    /** A body of fixed bytes. */
    public static final class ByteStringRequestBody extends HttpRequestBody {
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
            return content.size();
        }

        @Override
        public final void writeTo(BufferedByteSink sink) {
            sink.writeByteString(content);
        }
    }

    /** A body read from a file of a file system each time it is written. */
    public static final class PathRequestBody extends HttpRequestBody {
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
            return size != null ? size : -1L;
        }

        @Override
        public final void writeTo(BufferedByteSink sink) {
            try (Source source = fileSystem.source(Path.get(path.toString()))) {
                Buffer chunk = new Buffer();
                while (source.read(chunk, 8192L) != -1L) {
                    sink.write(chunk, chunk.size());
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /**
     * A BufferedByteSink over an okio Sink: writes gather in the buffer, and flush and close hand
     * them on to the sink.
     */
    public static final class RealBufferedSink implements BufferedByteSink {
        public final okio.Sink sink;
        public final Buffer bufferField = new Buffer();
        public boolean closed;

        public RealBufferedSink(okio.Sink sink) {
            this.sink = sink;
        }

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
            closed = true;
            try {
                if (bufferField.size() > 0) {
                    sink.write(bufferField, bufferField.size());
                }
                sink.close();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
