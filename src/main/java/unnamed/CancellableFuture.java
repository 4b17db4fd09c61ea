/*
 * A CompletableFuture that, when cancelled with interruption allowed, first cancels its
 * FutureSource and then cancels itself in the usual way.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class CancellableFuture extends CompletableFuture {
    public final FutureSource source;

    public CancellableFuture(FutureSource source) {
        this.source = source;
    }

    @Override
    public final boolean cancel(boolean interruptIfRunning) {
        if (interruptIfRunning) {
            this.source.cancel();
        }
        return super.cancel(interruptIfRunning);
    }
}
