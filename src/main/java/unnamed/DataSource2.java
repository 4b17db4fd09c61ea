package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.DataSpec;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.cache.CacheDataSink$CacheDataSinkException;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

/** A data source that is opened for a given spec and closed after use. */
public interface DataSource2 extends com.google.android.exoplayer2.upstream.DataReader {

  /** Returns the response headers as key-value pairs; empty unless overridden. */
  default Map getResponseHeaders() {
    // Sources without header information report an empty map rather than null.
    return Collections.emptyMap();
  }

  void addTransferListener(TransferObserver transferListener);

  /**
   * Opens the source for dataSpec; each open is expected to be paired with close() after use.
   */
  long open(DataSpec dataSpec) throws ParserException, DataSourceException,
          CacheDataSink$CacheDataSinkException, UnsupportedEncodingException;

  Uri getUri();

  void close();
}
