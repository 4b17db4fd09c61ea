/*
 * Removes a key from the repository's activeRequests once the watched Task completes, whether it
 * succeeded, failed or was cancelled, so the entry lasts only as long as the task.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RemoveOnCompleteListener implements OnCompleteListener {
    public final Repository owner;
    public final String key;

    public RemoveOnCompleteListener(Repository repository, String key) {
        this.owner = repository;
        this.key = key;
    }

    @Override
    public final void onComplete(Task task) {
        this.owner.activeRequests.remove(this.key);
    }
}
