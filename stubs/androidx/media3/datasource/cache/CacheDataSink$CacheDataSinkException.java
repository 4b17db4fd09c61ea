// Stand-in for androidx.media3:media3-datasource (the versions the code uses, 1.1 to 1.3, are not served):
// CacheDataSink.CacheDataSinkException under the binary name the decompiled DataSource2 imports.
package androidx.media3.datasource.cache;

import java.io.IOException;

public class CacheDataSink$CacheDataSinkException extends IOException {
    public CacheDataSink$CacheDataSinkException(IOException cause) {
        super(cause);
    }
}
