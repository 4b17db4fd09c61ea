/*
 * Gives LookupAccess a fresh BackgroundExecutor on every getExecutor call rather than a shared
 * one.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class BackgroundExecutorFactory extends LookupAccess {
    @Override
    public final Executor getExecutor() {
        return new BackgroundExecutor();
    }
}
