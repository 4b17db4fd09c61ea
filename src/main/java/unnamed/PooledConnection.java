// Stand-in for okhttp internals (a pooled connection, RealConnection) that ChipSelectionSubscriber's exchange case and CleanupTask name; nothing in the app creates one.
package unnamed;

import java.io.IOException;
import java.net.Socket;

/**
 * A connection kept in the pool: its socket, when it went idle, and whether it takes new exchanges.
 */
public class PooledConnection implements CarrierConnection {
    public Socket socket;
    public long idleAtNanos = Long.MAX_VALUE;
    public boolean noNewExchanges;
    public int failureCount;

    public synchronized void noNewExchanges() {
        noNewExchanges = true;
    }

    @Override
    public synchronized void trackFailure(CallSession call, IOException failure) {
        failureCount++;
    }
}
