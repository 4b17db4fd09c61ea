package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

/** A data source that is opened for a given spec and closed after use. */
public interface DataSource2 extends DataReader {

  /** Returns the response headers as key-value pairs; empty unless overridden. */
  default Map getResponseHeaders() {
    // Sources without header information report an empty map rather than null.
    return Collections.emptyMap();
  }

  void addTransferListener(TransferListener transferListener);

  /**
   * Opens the source for dataSpec; each open is expected to be paired with close() after use.
   */
  long open(DataSpec dataSpec) throws ParserException, DataSourceException,
          CacheDataSink.CacheDataSinkException, UnsupportedEncodingException;

  Uri getUri();

  void close();
}
