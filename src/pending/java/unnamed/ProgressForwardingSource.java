/*
 * Counts the bytes read through the wrapped source. On reads that cross a reporting threshold or
 * reach the end, it posts a ProgressUpdate to the listener's executor. The body keeps the byte
 * count at the last report, and the content length is fetched lazily from the body's delegate.
 */
package unnamed;

public final class ProgressForwardingSource extends ForwardingSource {

    public long bytesRead = 0;

    public long contentLength = -1;
    public final ProgressResponseBody body;

    public ProgressForwardingSource(final ProgressResponseBody responseBody, final DelegateSource source) {
        super(source);

        this.body = responseBody;
    }

    @Override
    public final long read(final Buffer2 sink, final long byteCount) {
        final long bytesRead = super.read(sink, byteCount);

        // An end-of-stream result of -1 adds nothing to the running total.
        this.bytesRead += bytesRead != -1 ? bytesRead : 0;

        if (contentLength == -1) {
            contentLength = this.body.delegate.contentLength();
        }

        ProgressResponseBody body = this.body;
        long totalBytesRead = this.bytesRead;
        long totalLength = contentLength;
        boolean done = bytesRead == -1;
        // Report only after enough new bytes since the last report, or at the end of the stream.
        if (!body.progressListener.settings.disabled
                && (totalBytesRead - body.bytesRead > body.progressListener.reportFraction * totalLength || done)) {
            // Example: with reportFraction 0.1 and length 1000, a report is sent once more than
            // 100 bytes have arrived since the last one. With an unknown length of -1 the
            // threshold is negative, so every read reports.
            body.bytesRead = totalBytesRead;
            try {
                Thread.sleep(20L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ProgressListener listener = body.progressListener;
            // body.bytesRead advances even when the listener is closed and no update is posted.
            if (!listener.settings.closed) {
                listener.settings.executor.execute(new ProgressUpdate(listener, totalBytesRead, totalLength, done));
            }
        }

        return bytesRead;
    }
}
