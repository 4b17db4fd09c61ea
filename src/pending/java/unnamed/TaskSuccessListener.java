/*
 * An OnSuccessListener whose kind picks its job. Kind 0 diffs the stored task's config snapshot
 * and hands the diff to a listener on an executor. Any other kind chains a SuccessContinuation: it
 * runs it on the result and completes a TaskCompletionSource from the task it returns.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.concurrent.Executor;

public final class TaskSuccessListener implements OnSuccessListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskSuccessListener(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onSuccess(Object object) {
        switch (this.kind) {
            case 0:
                ProPurchaseManager proPurchaseManager = (ProPurchaseManager) this.first;
                Task task = (Task) this.second;
                ConfigUpdateListener listener = (ConfigUpdateListener) this.third;
                try {
                    // The snapshot comes from the task stored in second; the success argument is
                    // not used for kind 0.
                    ConfigSnapshot snapshot = (ConfigSnapshot) task.getResult();
                    // A null snapshot dispatches nothing.
                    if (snapshot != null) {
                        // The comparer comes from the manager's secondary field, and the dispatch
                        // runs on the executor in its tertiary field.
                        ConfigDiff diff = ((ConfigComparer) proPurchaseManager.secondary).diff(snapshot);
                        ((Executor) proPurchaseManager.tertiary).execute(new ListenerDispatch(listener, diff, 1));
                    }
                } catch (FirebaseRemoteConfigException e) {
                    // The update is dropped when it cannot be computed.
                }
                return;
            default:
                SuccessContinuation successContinuation = (SuccessContinuation) this.first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
                CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) this.third;
                SuccessResult result = (SuccessResult) object;
                Task next;
                try {
                    next = successContinuation.then(result);
                } catch (RuntimeExecutionException e) {
                    // The wrapper is unwrapped to its cause when that cause is an Exception.
                    // Otherwise the wrapper itself fails the source.
                    if (e.getCause() instanceof Exception) {
                        taskCompletionSource.setException((Exception) e.getCause());
                        return;
                    } else {
                        taskCompletionSource.setException(e);
                        return;
                    }
                } catch (Exception e) {
                    // Any other exception thrown by the continuation also fails the source.
                    taskCompletionSource.setException(e);
                    return;
                }
                // Success and failure of the returned task are handed to the source's listeners,
                // and its cancellation cancels the token source.
                next.addOnSuccessListener(new SuccessListener(2, taskCompletionSource));
                next.addOnFailureListener(new FailureHandler(1, taskCompletionSource));
                next.addOnCanceledListener(() -> cancellationTokenSource.cancel());
                return;
        }
    }
}
