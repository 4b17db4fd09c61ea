package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine block waiting in GlCoroutineDispatcher's queue, with the context it was dispatched
 * in (used to cancel it when the GL view or its scope is gone).
 */
public final class PendingTask {
    public final CoroutineContext context;
    public final Runnable block;

    public PendingTask(CoroutineContext context, Runnable block) {
        this.context = context;
        this.block = block;
    }
}
