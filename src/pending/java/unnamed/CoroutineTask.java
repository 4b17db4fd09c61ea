/*
 * Runs a suspend body as a coroutine owned by this task. The continuation is created once in the
 * constructor, with this task as both receiver and completion. run starts it by resuming the
 * intercepted continuation through resumeWithDispatch.
 */
package unnamed;

import kotlinx.coroutines.DispatchException;

public final class CoroutineTask extends AnimationJob {
    public final Continuation2 job;

    public CoroutineTask(Callback2 context, SuspendFunction2 body) {
        super(context, false);
        job = ContinuationIntercept.createCoroutine(this, this, body);
    }

    @Override
    public final void run() {
        try {
            Continuation2<?> continuation = job;
            try {
                Continuation2<?> intercepted = ContinuationIntercept.intercepted(continuation);
                MiscUtils.resumeWithDispatch(intercepted, x77.a);
            } catch (Throwable t) {
                Throwable throwable = t;
                // A DispatchException is unwrapped to the throwable held in its field a. The task
                // is then completed with that throwable, and it is rethrown.
                if (throwable instanceof DispatchException) {
                    throwable = ((DispatchException) throwable).a;
                }
                resumeWith(CoroutineSupport.wrapException(throwable));
                throw throwable;
            }
        } catch (Throwable t2) {
            throw rethrow(t2);
        }
    }

    /**
     * Throws any throwable, checked or not, without declaring it, by an unchecked cast to the
     * inferred type.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
