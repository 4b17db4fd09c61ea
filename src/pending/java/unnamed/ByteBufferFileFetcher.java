/*
 * Data fetcher with two modes chosen by kind. Kind 0 memory-maps a File into a ByteBuffer, and any
 * other kind hands its stored object straight back. Results and failures are delivered through the
 * callback synchronously inside loadData. cleanup and cancel do nothing in either mode, and the
 * data source code is always 1.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferFileFetcher implements DataFetcher2 {
    public final int kind;
    public final Object data;

    public ByteBufferFileFetcher(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    private final void releaseFileBuffer() {}

    private final void cancelFileLoad() {}

    private final void releaseData() {}

    private final void cancelDataLoad() {}

    @Override
    public final void cleanup() {
        int kind = this.kind;
        switch (kind) {
            default:
        }
    }

    @Override
    public final void cancel() {
        int kind = this.kind;
        switch (kind) {
            default:
        }
    }

    @Override
    public final void loadData(LoadPriority priority, DataCallback callback) {
        int kind = this.kind;
        Object data = this.data;
        switch (kind) {
            case 0:
                try {
                    // In kind 0, data must be a File. An IOException is reported through
                    // onLoadFailed instead of being thrown.
                    ByteBuffer result = FileBuffers.mapFile((File) data);
                    callback.onDataReady(result);
                } catch (IOException e) {
                    boolean loggable = Log.isLoggable("ByteBufferFileLoader", 3);
                    callback.onLoadFailed(e);
                }
                return;
            default:
                // just echo back the data
                callback.onDataReady(data);
                return;
        }
    }

    @Override
    public final int getDataSource() {
        int n;
        int kind = this.kind;
        switch (kind) {
            default:
                n = 1;
                break;
        }
        return n;
    }


    @Override
    public final Class getDataClass() {
        Class data;
        int kind = this.kind;
        switch (kind) {
            case 0:
                data = ByteBuffer.class;
                break;
            default:
                Object data1 = this.data;
                data = data1.getClass();
                break;
        }
        return data;
    }
}
