/*
 * Copies another future's value into a ResultFuture once, provided this completer is still the
 * owner's current source.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCompleter implements Runnable {
    public final ResultFuture owner;
    public final ListenableFuture future;

    public FutureCompleter(ResultFuture owner, ListenableFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        if (this.owner.current != this) {
            return;
        }

        ListenableFuture listenableFuture = this.future;

        Object value = Config.getFutureValue(listenableFuture);
        // The compare-and-set from this completer to the value lets only one caller complete the
        // owner; a lost race does nothing.
        if (Config.helper.casValue(this.owner, this, value)) {
            Config.complete(this.owner);
        }
    }
}
