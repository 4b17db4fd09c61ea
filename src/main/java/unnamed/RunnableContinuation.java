/*
 * Wraps one Runnable so it can serve both as a Task Continuation and as the x4.b callback. As a
 * continuation, it runs the Runnable, ignores the incoming task, and returns an already completed
 * Task with a null result.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class RunnableContinuation implements Continuation, com.applovin.impl.x4.b {
    public final Runnable runnable;

    public RunnableContinuation(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override // com.applovin.impl.x4.b
    public void a(boolean success, Object first, Object second) {
        // Passes the runnable and all three arguments to x4.c unchanged.
        com.applovin.impl.x4.c(this.runnable, success, first, second);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        this.runnable.run();
        return Tasks.forResult(null);
    }
}
