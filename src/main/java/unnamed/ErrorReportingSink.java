/*
 * Wraps an okio Sink so that I/O failures go to a callback instead of the caller. The first
 * IOException from write, flush or close sets closed and is passed to onError. After that, writes
 * discard their bytes and flushes return at once.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class ErrorReportingSink extends ForwardingSink {

    public final Function1 onError;
    public boolean closed;

    public ErrorReportingSink(Sink delegate, Function1 onError) {
        super(delegate);
        delegate.getClass();
        this.onError = onError;
    }

    @Override
    public final void close() {
        try {
            // close reaches the delegate even after an earlier failure, and a failure here is
            // reported as well.
            super.close();
        } catch (IOException e) {
            this.closed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void flush() {
        if (this.closed) {
            return;
        }
        try {
            super.flush();
        } catch (IOException e) {
            this.closed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
        source.getClass();
        if (this.closed) {
            // Skipping still consumes byteCount bytes, so the caller's buffer drains as if the
            // write had succeeded.
            source.skip(byteCount);
            return;
        }
        try {
            delegate().write(source, byteCount);
        } catch (IOException e) {
            this.closed = true;
            this.onError.invoke(e);
        }
    }
}
