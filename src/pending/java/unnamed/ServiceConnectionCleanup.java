/*
 * A task that releases state held by a ServiceBinder, with the work chosen by action. Action 0
 * unbinds the service and clears the connected flag, the binder, the connection and the queued
 * tasks; any other value only drops the binder. Each path does nothing when no binder is held, and
 * each notifies the callbacks after clearing.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public final class ServiceConnectionCleanup implements Runnable {
    public final int action;
    public final ServiceBinder manager;

    public ServiceConnectionCleanup(ServiceBinder serviceBinder, int i) {
        this.action = i;
        this.manager = serviceBinder;
    }

    @Override
    public final void run() {
        int i = this.action;
        ServiceBinder serviceBinder = this.manager;
        switch (i) {
            case 0:
                if (serviceBinder.binder != null) {
                    Log.isLoggable("ServiceConnMgrImpl", 4);
                    Context context = serviceBinder.context;
                    ServiceConnectionHandler serviceConnectionHandler = serviceBinder.connection;
                    // A null connection throws here, before unbindService is called.
                    serviceConnectionHandler.getClass();
                    context.unbindService(serviceConnectionHandler);
                    serviceBinder.connected = false;
                    serviceBinder.binder = null;
                    serviceBinder.connection = null;
                    ArrayList arrayList = serviceBinder.pendingTasks;
                    // The pending list is cleared while holding the list's own monitor.
                    synchronized (arrayList) {
                        arrayList.clear();
                    }
                    serviceBinder.notifyCallbacks();
                    return;
                }
                return;
            default:
                if (serviceBinder.binder != null) {
                    serviceBinder.binder = null;
                    serviceBinder.notifyCallbacks();
                    return;
                }
                return;
        }
    }
}
