/*
 * OkHttp request body that streams a file to the sink in chunks and reports cumulative progress to
 * a callback after each chunk.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;

import kotlin.jvm.functions.Function2;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class FileRequestBody2 extends RequestBody {
    public final File file;
    public final MediaType mediaType;
    public final Function2 progressListener;

    public FileRequestBody2(File file, MediaType mediaType, Function2 progressListener) {
        this.file = file;
        this.mediaType = mediaType;
        this.progressListener = progressListener;
    }

    @Override
    public final long contentLength() {
        // Read from the file at call time, so it matches what writeTo sends only if the file does
        // not change in between.
        return this.file.length();
    }

    @Override
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public final void writeTo(BufferedSink sink) {
        try {
            File file = this.file;
            long totalLength = file.length();
            // Chunks are read straight into the sink's buffer and pushed on by the flush after
            // each read.
            Buffer buffer = sink.getBuffer();
            Source source = Okio.source(new FileInputStream(file));
            long j = 0;

            try {
                while (true) {
                    // At most 2048 bytes are read at a time, so a 5000-byte file reports 2048,
                    // 4096 and 5000 against a total of 5000.
                    long read = source.read(buffer, 2048);
                    if (read == -1) {
                        break;
                    }
                    j += read;
                    this.progressListener.invoke(j, totalLength);
                    sink.flush();
                }
            } catch (Throwable th) {
                // On failure the source is closed through closeFinally together with the error,
                // and the error goes on to the outer handler.
                try {
                    throw th;
                } finally {
                    CommonUtils.closeFinally(source, th);
                }
            }
            source.close();
        } catch (Throwable th) {
            // rethrow's generic cast lets checked exceptions such as IOException leave writeTo
            // unwrapped and undeclared.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
