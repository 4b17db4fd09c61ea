/*
 * Completion handler whose action is chosen by `id`. Id 0 disposes a `Disposable3`. Id 1 passes
 * the completion throwable to a `Function1`. Any other id resumes an `AwaitingContinuation` with
 * the job's final state: a wrapped exception when that state is `CompletedWithError`, otherwise
 * the unboxed state. `isOnCancelling` returns false for every id.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CompletionHandlerAdapter extends BaseCallback {
    public final int id;
    public final Object callback;

    public CompletionHandlerAdapter(final int id, final Object callback) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final boolean isOnCancelling() {
        var result = switch (this.id) {
            case 0 -> false;
            case 1 -> false;
            default -> false;
        };
        return result;
    }

    @Override
    public final void onCompletion(Throwable throwable) {
        int id = this.id;
        var handle = callback;
        switch (id) {
            case 0: {
                ((Disposable3) handle).dispose();
                return;
            }
            case 1: {
                var it = (Function1) handle;
                it.invoke(throwable);
                return;
            }
            default: {
                // The state is read through `JobStateHolder.stateUpdater` from the job returned by
                // `getJob()`.
                var state = JobStateHolder.stateUpdater.get(getJob());
                Resumable continuation = (AwaitingContinuation) handle;
                if (state instanceof CompletedWithError) {
                    continuation.resumeWith(AppUtils3.wrapException(((CompletedWithError) state).cause));
                } else {
                    continuation.resumeWith(JobStates.unboxState(state));
                }
                return;
            }
        }
    }
}
