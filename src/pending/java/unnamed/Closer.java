/*
 * Closes each Closeable held in the deque, taking them from the front, and after all are closed
 * rethrows the first failure. Later failures are attached to the first as suppressed, or logged if
 * attaching fails. When firstError was already set, that error collects the failures and close
 * throws nothing itself.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.logging.Level;

public final class Closer implements Closeable {
    public static final MultiFunctionAdapter DEFAULT_LOGGER = new MultiFunctionAdapter(24);
    public Throwable firstError;
    public final ArrayDeque stack = new ArrayDeque(4);
    public final MultiFunctionAdapter suppressor = DEFAULT_LOGGER;

    @Override
    public final void close() throws IOException {
        // Starting from any earlier error means failures from these closes are added to it as
        // suppressed.
        Throwable failure = this.firstError;
        // Close everything, keeping the first failure and attaching later ones as suppressed.
        while (true) {
            ArrayDeque arrayDeque = this.stack;
            if (arrayDeque.isEmpty()) {
                break;
            }
            // Each removeFirst empties the deque as it goes, so a second close finds nothing left
            // to close.
            Closeable closeable = (Closeable) arrayDeque.removeFirst();
            try {
                closeable.close();
            } catch (Throwable e) {
                if (failure == null) {
                    failure = e;
                } else if (failure != e) {
                    try {
                        failure.addSuppressed(e);
                    } catch (Throwable suppressFailure) {
                        CloserLogging.logger.log(Level.WARNING, "Suppressing exception thrown when closing " + closeable, e);
                    }
                }
            }
        }
        // Rethrows only when this call found the first failure, keeping its type: IOException,
        // then RuntimeException or Error, otherwise throwAssertion.
        if (this.firstError == null && failure != null) {
            if (IOException.class.isInstance(failure)) {
                throw IOException.class.cast(failure);
            }
            if (failure instanceof RuntimeException) {
                throw ((RuntimeException) failure);
            }
            if (failure instanceof Error) {
                throw ((Error) failure);
            }
            MultiFunctionAdapter.throwAssertion(failure);
        }
    }
}
