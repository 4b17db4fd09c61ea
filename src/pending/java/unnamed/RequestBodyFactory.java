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
 * The create overloads' factory (OkHttp's RequestBody.Companion): every body it makes holds its
 * bytes, so it can be written any number of times.
 */
public final class RequestBodyFactory {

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
