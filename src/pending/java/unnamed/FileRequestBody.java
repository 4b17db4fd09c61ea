/*
 * HTTP request body that streams a file's bytes, reporting the file's current size as its length
 * and the media type given at construction.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import okhttp3.MediaType;
import okio.Timeout;

public final class FileRequestBody extends HttpRequestBody {
    public final MediaType mediaType;
    public final File file;

    public FileRequestBody(MediaType mediaType, File file) {
        this.mediaType = mediaType;
        this.file = file;
    }

    @Override
    public final long contentLength() {
        // File.length() is read at call time and returns 0 when the file does not exist.
        return this.file.length();
    }

    @Override
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public final void writeTo(BufferedByteSink sink) {
        try {
            File file = this.file;
            file.getClass();
            InputStreamSource streamSource = new InputStreamSource(new FileInputStream(file), Timeout.NONE);
            try {
                // On failure the stream is handed to closeFinally along with the throwable before
                // that throwable is rethrown; on success it is closed normally below.
                sink.writeAllFrom(streamSource);
            } catch (Throwable th2) {
                try {
                    throw th2;
                } finally {
                    CommonUtils.closeFinally(streamSource, th2);
                }
            }
            streamSource.close();
        } catch (Throwable th3) {
            // rethrow lets any throwable, checked IOException included, leave unchanged although
            // writeTo declares none.
            throw rethrow(th3);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th2) throws T {
        throw (T) th2;
    }
}
