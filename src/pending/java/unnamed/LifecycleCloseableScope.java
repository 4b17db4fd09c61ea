package unnamed;
import androidx.lifecycle.Lifecycle;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.DefaultLifecycleObserver;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

/**
 * The coroutine context is cancelled once the lifecycle is DESTROYED.
 */
public final class LifecycleCloseableScope implements k94, CoroutineScope {
    public final Lifecycle lifecycle;
    public final ContextElement coroutineContext;

    public LifecycleCloseableScope(Lifecycle lifecycle, ContextElement coroutineContext) {
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
        // If the lifecycle is already destroyed, the context is cancelled at once. This
        // constructor does not add the observer.
        if(lifecycle.getCurrentState() == Lifecycle.State.DESTROYED){
            JobKt.cancel(coroutineContext, null);
        }
    }

    @Override
    public final ContextElement getCoroutineContext(){
        return this.coroutineContext;
    }

    // Cancels the scope and stops observing once the lifecycle has been destroyed
    @Override
    public final void onStateChanged(DefaultLifecycleObserver owner, Lifecycle.Event event){
        if(this.lifecycle.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            this.lifecycle.removeObserver(this);
            JobKt.cancel(this.coroutineContext, null);
        }
    }
}
