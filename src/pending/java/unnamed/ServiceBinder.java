/*
 * Holds what binding to a service needs: context, action string, bind intent, interface factory
 * and connection objects, plus listeners, pending tasks and connection state. Work is posted to a
 * handler from zzj.a, created with a thread factory built from the action string. postTask wraps a
 * runnable together with this binder before posting it there, and notifyCallbacks posts one task
 * per listener to that listener's owner's handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IInterface;

import com.google.android.gms.internal.playcore_hsdp.zzg;
import com.google.android.gms.internal.playcore_hsdp.zzj;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ServiceBinder {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final zzg handler;
    public final ArrayList pendingTasks = new ArrayList();
    public final Intent bindIntent;
    public final Context context;
    public final InterfaceFactory callback;
    public final String action;
    public final BinderConnection serviceConnection;
    public IInterface binder;
    public boolean connected;
    public ServiceConnectionHandler connection;

    public ServiceBinder(Context context, String str, Intent intent, InterfaceFactory interfaceFactory) {
        this.context = context;
        this.action = str;
        this.bindIntent = intent;
        this.callback = interfaceFactory;
        this.handler = zzj.a(new NamedThreadFactory(str, false));
        this.serviceConnection = new BinderConnection(1, this);
    }

    public final void postTask(Runnable runnable) {
        postToHandler(new SwitchRunnable(28, this, runnable));
    }

    public final void notifyCallbacks() {
        // The CopyOnWriteArrayList iterator walks a snapshot, so listeners added or removed during
        // the loop do not change this pass.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            BinderListener listener = (BinderListener) it.next();
            ((Handler) listener.owner.handler.zza()).post(new IndexedTask(15, listener));
        }
    }

    public final void postToHandler(Runnable runnable) {
        ((Handler) this.handler.zza()).post(new RunnableWrapper(5, runnable));
    }
}
