/*
 * A watchdog timeout for a socket. When the timeout fires, it closes the socket so that blocked
 * reads and writes fail, and logs a warning if closing fails. The IOException it hands back for a
 * timeout is a SocketTimeoutException with the message "timeout", carrying any cause it was given.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketTimeoutHandler extends WatchdogTimeout {

    public final Socket socket;

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e) {
            java.util.logging.Logger logger = IoSupport.logger;
            StringBuilder sb = new StringBuilder();
            sb.append("Failed to close timed out socket ");
            sb.append(socket);
            logger.log(Level.WARNING, sb.toString(), e);
        } catch (AssertionError e2) {
            if (!IoSupport.isKnownSocketError(e2)) {
                throw e2;
            }
            java.util.logging.Logger logger2 = IoSupport.logger;
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Failed to close timed out socket ");
            sb2.append(socket);
            logger2.log(Level.WARNING, sb2.toString(), e2);
        }
    }

    @Override
    public final IOException newTimeoutException(IOException iOException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // The cause is attached only when one exists, so a null input gives a bare "timeout"
        // exception.
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }

    public SocketTimeoutHandler(Socket socket) {
        this.socket = socket;
    }
}
