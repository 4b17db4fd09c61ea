// Stand-in for Guava (Futures.nonCancellationPropagating) internals that TaggedHolder case chainAsync names; nothing in the app creates that case.
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** A future that follows another but does not pass cancellation back to it. */
public final class FutureHelper {
    private FutureHelper() {
    }

    public static ListenableFuture wrap(ListenableFuture future) {
        return Futures.nonCancellationPropagating(future);
    }
}
