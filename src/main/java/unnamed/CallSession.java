// Stand-in for okhttp internals (a call in flight, RealCall) that ChipSelectionSubscriber's exchange case names; nothing in the app creates that case.
package unnamed;

import java.io.IOException;

import okio.AsyncTimeout;

/**
 * A call's state as its exchanges see it.
 */
public final class CallSession {
    public final AsyncTimeout timeout = new AsyncTimeout();
    public boolean timeoutExited;
    public Object exchange;
    public boolean requestBodyOpen;
    public boolean responseBodyOpen;
    public boolean closed;
    public boolean expectMoreExchanges = true;

    /**
     * An exchange finished its request or response body: the flags say which; the failure, if
     * any, is handed back.
     */
    public IOException messageDone(Object exchange, boolean requestDone, boolean responseDone, boolean requestFailed, boolean responseFailed, IOException failure) {
        synchronized (this) {
            if (requestDone || requestFailed) {
                requestBodyOpen = false;
            }
            if (responseDone || responseFailed) {
                responseBodyOpen = false;
            }
        }
        return failure;
    }
}
