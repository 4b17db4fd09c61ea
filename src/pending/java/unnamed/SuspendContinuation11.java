/*
 * Continuation state for CacheIndexStore.drainAndClose. invokeSuspend stores the resumed value and
 * re-enters drainAndClose with this object, which carries the label and the held SuspendLock.
 */
package unnamed;

public final class SuspendContinuation11 extends InterceptedContinuation {
    public SuspendLock continuation;
    public Object result;
    public final CacheIndexStore owner;
    public int label;

    public SuspendContinuation11(CacheIndexStore cacheIndexStore, InterceptedContinuation continuationImpl) {
        super(continuationImpl);
        this.owner = cacheIndexStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells drainAndClose that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.drainAndClose(this);
    }
}
