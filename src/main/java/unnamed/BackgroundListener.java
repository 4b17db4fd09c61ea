// Stand-in for Firebase Remote Config internals that TaggedCallback's default then() case names; nothing in the app creates that case.
package unnamed;

import java.util.concurrent.Executor;

/**
 * Applies a newly fetched config on the holder's executor and reports on its own executor.
 */
public final class BackgroundListener {
    public final ExecutorHolder holder;
    public final Executor continuationExecutor;

    public BackgroundListener(ExecutorHolder holder, Executor continuationExecutor) {
        this.holder = holder;
        this.continuationExecutor = continuationExecutor;
    }
}
