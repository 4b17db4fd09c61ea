/*
 * Request body that streams everything readable from an open file descriptor into the sink,
 * labelled with the given media type. Reading starts at the descriptor's current position, and
 * closing the stream also closes the descriptor, so the body reports itself as one-shot.
 */
package unnamed;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import okhttp3.MediaType;

public final class FileDescriptorRequestBody extends HttpRequestBody {

    public final MediaType mediaType;

    public final FileDescriptor fileDescriptor;

    public FileDescriptorRequestBody(FileDescriptor fileDescriptor,
                                     MediaType mediaType) {
        this.mediaType = mediaType;
        this.fileDescriptor = fileDescriptor;
    }

    @Override
    public final MediaType contentType() {
        return mediaType;
    }

    @Override
    public final void writeTo(BufferedByteSink bufferedSink) {
        try {
            FileInputStream fileInputStream = new FileInputStream(fileDescriptor);
            try {
                // The whole stream is wrapped by CommonUtils.newJsonReader and written into the
                // sink's buffer.
                bufferedSink.getBuffer().writeAllFrom(CommonUtils.newJsonReader(fileInputStream));
            } catch (Throwable exception) {
                try {
                    // On failure, closeFinally closes the stream together with the pending
                    // exception, and the exception is rethrown.
                    throw exception;
                } finally {
                    CommonUtils.closeFinally(fileInputStream, exception);
                }
            }
            fileInputStream.close();
        } catch (Throwable exception) {
            // Any throwable, checked or not, leaves writeTo unchanged and without a declared
            // throws clause.
            throw sneakyThrow(exception);
        }
    }

    @Override
    public final boolean isOneShot() {
        return true;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown as is. The return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
