/*
 * Completion listener that copies a Task's outcome into a future. Cancellation cancels the future
 * without interrupting, success sets the task result, and failure with an exception sets that
 * exception. kind 0 treats the future as SettableTaskFuture through its d and e methods, and any
 * other kind treats it as CompletableTaskFuture. A task that was not canceled, did not succeed and
 * carries no exception falls through to TaskErrors.missingException.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhbr;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;

public final class TaskFutureBridge implements OnCompleteListener {
    public final int kind;
    public final ListenableFuture future;

    public TaskFutureBridge(final int kind, final ListenableFuture future) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public final void onComplete(final Task task) {
        switch (kind) {
            case 0: {
                // The cast throws ClassCastException if the future is not a SettableTaskFuture.
                final zzhbr zzhbr = (SettableTaskFuture)future;
                // Cancellation is tested first because a canceled task is neither successful nor
                // carries an exception, and would otherwise reach missingException.
                if (task.isCanceled()) {
                    zzhbr.cancel(false);
                    return;
                }
                if (task.isSuccessful()) {
                    zzhbr.d(task.getResult());
                    return;
                }
                final Exception exception = task.getException();
                if (exception != null) {
                    zzhbr.e(exception);
                    return;
                }
                break;
            }
            default: {
                final BaseFuture baseFuture = (CompletableTaskFuture)future;
                if (task.isCanceled()) {
                    baseFuture.cancel(false);
                    return;
                }
                if (task.isSuccessful()) {
                    baseFuture.setResult(task.getResult());
                    return;
                }
                final Exception exception2 = task.getException();
                if (exception2 != null) {
                    baseFuture.setError(exception2);
                    return;
                }
                break;
            }
        }
        // A failed task without an exception
        TaskErrors.missingException();
    }

}
