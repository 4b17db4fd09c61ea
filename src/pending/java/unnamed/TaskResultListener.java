/*
 * Completes a task with an installation entry's value once the entry reaches status 3, 4 or 5, and
 * returns true then and false for any other status. Errors return false without touching the task,
 * and trySetResult leaves a task that is already complete unchanged.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultListener implements InstallationStateListener {
    public final TaskCompletionSource taskSource;

    public TaskResultListener(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final boolean onError(Exception exc) {
        return false;
    }

    @Override
    public final boolean onResult(InstallationEntry entry) {
        int i = entry.status;
        if (i == 3 || i == 4 || i == 5) {
            this.taskSource.trySetResult(entry.value);
            return true;
        }
        return false;
    }
}
