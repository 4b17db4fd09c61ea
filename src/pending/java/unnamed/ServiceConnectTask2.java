/*
 * Task with two modes, each set by its constructor. Mode 0 handles a newly received service
 * binder: it converts the binder to the service interface, links the death recipient, clears the
 * binding flag, then runs and empties the queued tasks. Mode 1 reads a value from the context and
 * offers it to the integrity client's result source.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

public final class ServiceConnectTask2 extends TaskCompletionRunnable {
    public final Object owner;
    public final int mode;
    public final Object payload;

    public ServiceConnectTask2(ServiceConnectionHandler owner, IBinder payload) {
        this.owner = owner;
        this.mode = 0;
        this.payload = payload;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0:
                ServiceConnectionHandler serviceConnectionHandler = (ServiceConnectionHandler) this.owner;
                ConnectionController remoteService = (ConnectionController) serviceConnectionHandler.target;
                BinderConverter binderConverter = remoteService.binderConverter;
                ArrayList pendingTasks = remoteService.pendingTasks;
                // The service is set before the queued tasks run below, so each of them sees the
                // connected service.
                remoteService.service = (IInterface) binderConverter.asInterface((IBinder) payload);
                ServiceLogger logger = remoteService.logger;
                logger.debug("linkToDeath");
                try {
                    remoteService.service.asBinder().linkToDeath(remoteService.deathRecipient, 0);
                } catch (RemoteException e) {
                    // A failed link is only logged, and setup continues.
                    logger.error(e, "linkToDeath failed");
                }
                remoteService.bindingInProgress = false;
                // Queued tasks run in order on this thread, then the list is emptied.
                for (Runnable runnable : (ArrayList<Runnable>) pendingTasks) {
                    runnable.run();
                }
                pendingTasks.clear();
                return;
            default:
                ((IntegrityClient) this.owner).resultSource.trySetResult(ContextReader.read((Context) payload));
                return;
        }
    }

    public ServiceConnectTask2(IntegrityClient owner, TaskCompletionSource taskCompletionSource, Context payload) {
        // Only mode 1 hands a completion source to the base class.
        super(taskCompletionSource);
        this.mode = 1;
        this.payload = payload;
        this.owner = owner;
    }
}
