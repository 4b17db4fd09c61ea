/*
 * Registers a connection task with a ConnectionController, then runs the next task. All steps run
 * under manager.lock. doConnect joins pendingTasks and gets a TaskRemovalListener for its
 * completion, bindCount is raised, and ConnectionController.runTask runs nextTask.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceConnectTask extends TaskCompletionRunnable
{
    public final ConnectionController manager;
    public final TaskCompletionSource doConnect;
    public final TaskCompletionRunnable nextTask;
    
    public ServiceConnectTask(final ConnectionController manager, final TaskCompletionSource tcs, final TaskCompletionSource doConnect, final TaskCompletionRunnable nextTask) {
        super(tcs);
        this.doConnect = doConnect;
        this.nextTask = nextTask;
        this.manager = manager;
    }
    
    @Override
    public final void execute() {
        final ConnectionController manager = this.manager;
        synchronized (manager.lock) {
            final TaskCompletionSource doConnect = this.doConnect;
            manager.pendingTasks.add(doConnect);
            doConnect.getTask().addOnCompleteListener(new TaskRemovalListener(manager, doConnect));
            // getAndIncrement returns the old count, so the first call sees 0 and logs nothing,
            // while a second call sees 1 and logs.
            if (manager.bindCount.getAndIncrement() > 0) {
                manager.logger.log("Already connected to the service.");
            }
            ConnectionController.runTask(manager, this.nextTask);
        }
    }
}
