// Stand-in for ExoPlayer internals that TaggedHolder.getInfo names (a data source over a base source); nothing in the app creates that case.
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.Map;

/**
 * Each method hands its call straight to base and returns base's answer unchanged, so results and
 * exceptions come from base.
 */
public final class HttpDataSource implements DataSource2 {
    public final Context context;
    public final DataSource2 base;

    public HttpDataSource(Context context, DataSource2 base) {
        this.context = context;
        this.base = base;
    }

    @Override
    public Map getResponseHeaders() {
        return base.getResponseHeaders();
    }

    @Override
    public void addTransferListener(TransferObserver transferListener) {
        // A listener added here is registered on base only, so it observes the transfers that base
        // reports.
        base.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws com.google.android.exoplayer2.ParserException, androidx.media3.datasource.DataSourceException,
            androidx.media3.datasource.cache.CacheDataSink$CacheDataSinkException, java.io.UnsupportedEncodingException {
        // The length returned by base.open is passed through, so callers see whatever base reports
        // for this spec.
        return base.open(dataSpec);
    }

    @Override
    public Uri getUri() {
        return base.getUri();
    }

    @Override
    public void close() {
        base.close();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // The count from base is returned as it is, including whatever value base uses to mark the
        // end of input.
        return base.read(buffer, offset, length);
    }
}
