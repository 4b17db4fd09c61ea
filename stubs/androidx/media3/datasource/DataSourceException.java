// Stand-in for androidx.media3:media3-datasource (the versions the code uses, 1.1 to 1.3, are not served):
// the failure of a data source, with media3's reason code.
package androidx.media3.datasource;

import java.io.IOException;

public class DataSourceException extends IOException {
    public final int reason;

    public DataSourceException(int reason) {
        this.reason = reason;
    }
}
