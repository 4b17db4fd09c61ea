package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Kind 0: resumes PurchaseRequestHelper's wait for the Firebase app instance id with the id, or
 * with null when the task failed.
 */
public final class AppInstanceIdListener implements OnCompleteListener<String> {
    public final CancellableContinuation<String> continuation;
    public final int kind;

    public AppInstanceIdListener(CancellableContinuation<String> continuation, int kind) {
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<String> task) {
        continuation.resumeWith(task.isSuccessful() ? task.getResult() : null);
    }
}
