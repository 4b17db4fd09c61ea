/*
 * Continuation that stores the delivered result and re-enters CacheIndexStore.readProp with
 * itself.
 */
package unnamed;

public final class SuspendContinuation6 extends BaseContinuation {
    public int label;
    public Object result;
    public final CacheIndexStore this$0;

    public SuspendContinuation6(CacheIndexStore cacheIndexStore, BaseContinuation completion) {
        super(completion);
        this.this$0 = cacheIndexStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then passes this continuation
        // back into readProp.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readProp(this);
    }
}
