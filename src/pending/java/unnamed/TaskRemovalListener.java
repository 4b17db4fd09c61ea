/*
 * Completion listener that, when a task finishes, removes its TaskCompletionSource from the owner
 * that tracks it. Mode 0 removes it from a ConnectionController's tasks while holding that
 * controller's lock. Mode 1 calls remove on the zaaa owner's field b, taking no lock here.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zaaa;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class TaskRemovalListener implements OnCompleteListener {

    public final Object owner;
    public final TaskCompletionSource taskSource;
    public final int mode;

    public TaskRemovalListener(zaaa zaaa, TaskCompletionSource taskCompletionSource) {
        this.mode = 1;
        this.taskSource = taskCompletionSource;
        // Only the mode 1 constructor rejects a null owner; mode 0 stores its owner unchecked.
        Objects.requireNonNull(zaaa);
        this.owner = zaaa;
    }

    public TaskRemovalListener(ConnectionController connectionController, TaskCompletionSource taskCompletionSource) {
        this.mode = 0;
        this.owner = connectionController;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            default:
                ((zaaa) this.owner).b.remove(this.taskSource);
                return;
            case 0:
                ConnectionController connectionController = (ConnectionController) this.owner;
                TaskCompletionSource taskCompletionSource = this.taskSource;
                // Removal runs under the controller's lock, so it is serialised with other code
                // holding that lock.
                synchronized (connectionController.lock) {
                    connectionController.tasks.remove(taskCompletionSource);
                }
                return;
        }
    }
}
