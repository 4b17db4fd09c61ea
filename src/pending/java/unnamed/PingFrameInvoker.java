/*
 * Deferred action that writes a ping through the connection's writer and returns the unit value.
 * An IOException is not rethrown: the connection is closed with PROTOCOL_ERROR as both codes and
 * the exception as cause, and the unit value is still returned.
 */
package unnamed;

import java.io.IOException;

public final class PingFrameInvoker implements Thunk {
    public final MultiplexedConnection connection;
    public final int streamId;
    public final int length;

    public PingFrameInvoker(MultiplexedConnection connection, int streamId, int length) {
        this.connection = connection;
        this.streamId = streamId;
        this.length = length;
    }

    @Override
    public final Object invoke() {
        MultiplexedConnection connection = this.connection;
        int streamId = this.streamId;
        int length = this.length;
        try {
            connection.writer.ping(true, streamId, length);
            return UnitObject.instance;
        } catch (IOException e) {
            StreamErrorCode errorCode = StreamErrorCode.PROTOCOL_ERROR;
            connection.close(errorCode, errorCode, e);
            return UnitObject.instance;
        }
    }
}
