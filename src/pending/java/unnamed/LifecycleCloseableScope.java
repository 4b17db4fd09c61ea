/*
 * Ties a coroutine scope to a lifecycle and cancels its context once the lifecycle is destroyed.
 * This happens at construction if the lifecycle is already destroyed, or later in onStateChanged,
 * which also removes this observer.
 */
package unnamed;

public final class LifecycleCloseableScope implements k94, CoroutineScope2 {
    public final ScrollLifecycle lifecycle;
    public final ContextElement coroutineContext;

    public LifecycleCloseableScope(ScrollLifecycle lifecycle, ContextElement coroutineContext) {
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
        if(lifecycle.getCurrentState() == LifecycleState.DESTROYED){
            RxUtils.cancel(coroutineContext,null);
        }
    }

    @Override
    public final ContextElement getCoroutineContext(){
        return this.coroutineContext;
    }

    // Cancels the scope and stops observing once the lifecycle has been destroyed
    @Override
    public final void onStateChanged(o94 owner, LifecycleEvent event){
        // Cancels when the current state orders at or before DESTROYED; the observer is removed
        // before cancelling, so it gets no further events.
        if(this.lifecycle.getCurrentState().compareTo(LifecycleState.DESTROYED) <= 0) {
            this.lifecycle.removeObserver(this);
            RxUtils.cancel(this.coroutineContext,null);
        }
    }
}
