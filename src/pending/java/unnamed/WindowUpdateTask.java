/*
 * Task that sends an HTTP/2 window update of delta for one stream through the connection's writer.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.functions.Function0;

public final class WindowUpdateTask implements Function0 {
    public final Http2Connection connection;
    public final int streamId;

    public final long delta;

    public WindowUpdateTask(Http2Connection http2Connection, int i, long j) {
        this.connection = http2Connection;
        this.streamId = i;
        this.delta = j;
    }

    @Override
    public Object invoke() {
        Http2Connection c = this.connection;
        int i = this.streamId;
        long j = this.delta;
        try {
            c.writer.windowUpdate(i, j);
        } catch (IOException e) {
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            c.close(errorCode, errorCode, e);
        }
        return UnitObject.instance;
    }
}
