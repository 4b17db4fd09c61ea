/*
 * Job completed from outside; completeExceptionally wraps the Throwable in ExceptionalResult and
 * returns what tryComplete reports.
 */
package unnamed;

public final class CompletableDeferredImpl extends JobBase implements ReadyTask {
    public CompletableDeferredImpl() {
        super(true);
        attachParent(null);
    }

    public final boolean completeExceptionally(Throwable th) {
        return tryComplete(new ExceptionalResult(th, false));
    }
}
