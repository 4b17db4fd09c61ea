/*
 * Task completion listener whose action depends on kind. For kind 0, a successful task completes
 * the target with null, while a failed one becomes a CancellationException carrying the task's
 * exception as its cause, passed with the target to RxUtils.cancel. Any other kind hands the
 * target and the task to GoogleIntegrityManager.c.
 */
package unnamed;

import com.android.auth.integrity.IIntegrityDialogCallback;
import com.android.auth.integrity.google.GoogleIntegrityManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

public final class TaskCompleteListener implements OnCompleteListener {
    public final int kind;
    public final Object target;

    public TaskCompleteListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        Object target;
        switch (this.kind) {
            case 0:
                target = this.target;
                if (task.isSuccessful()) {
                    ((FlowScope) ((ComposedListener) target)).complete((Object) null);
                } else {
                    CancellationException exception = new CancellationException("Error getting the TaskState");
                    // initCause succeeds here because the exception was built with only a message,
                    // so no cause is set yet.
                    exception.initCause(task.getException());
                    RxUtils.cancel((ComposedListener) target, exception);
                }
                break;

            default:
                GoogleIntegrityManager.c((IIntegrityDialogCallback) this.target, task);
        }

    }
}
