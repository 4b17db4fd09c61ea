/*
 * Manages one service binding for a request and passes connect and disconnect events on to every
 * connection in the map. bindService resolves the intent, binds through the tracker and schedules
 * a timeout message on the manager's handler. The connect and disconnect callbacks remove that
 * message and record the binder and name under the manager's lock. state is 3 while binding, 1
 * once connected, and 2 when disconnected or failed. A binding death is handled as a disconnect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zzaf;
import com.google.android.gms.common.internal.zzah;
import com.google.android.gms.common.internal.zzn;
import com.google.android.gms.common.internal.zzr;
import com.google.android.gms.common.stats.ConnectionTracker;

import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class ServiceConnector implements ServiceConnection, zzr {
    public final HashMap connections = new HashMap();
    public final ConnectionManager manager;
    public final zzn request;
    public int state;
    public ComponentName componentName;
    public IBinder binder;
    public boolean bound;

    public ServiceConnector(ConnectionManager scope, zzn intent) {
        Objects.requireNonNull(scope);
        this.manager = scope;
        this.request = intent;
        // Starts at 2, the same value used for disconnected or failed.
        state = 2;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (this.manager.lock) {
            // Removes the pending timeout message (what 1, object request) so it cannot fire after
            // the connection arrives.
            this.manager.handler.removeMessages(1, this.request);
            this.binder = service;
            this.componentName = name;
            // Listeners are called while the manager lock is held.
            for (ServiceConnection serviceConnection : (Collection<ServiceConnection>) this.connections.values()) {
                serviceConnection.onServiceConnected(name, service);
            }
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (this.manager.lock) {
            this.manager.handler.removeMessages(1, this.request);
            this.binder = null;
            this.componentName = name;
            for (ServiceConnection serviceConnection : (Collection<ServiceConnection>) this.connections.values()) {
                serviceConnection.onServiceDisconnected(name);
            }
            this.state = 2;
        }
    }

    public final ConnectionResult bindService(String str, Executor executor) {
        Intent intent = null;
        try {
            Context context = this.manager.context;
            zzn connectionRequest = this.request;
            // An intent resolution failure returns the exception's connection result before state
            // changes or any bind is attempted.
            intent = zzah.a(context, connectionRequest);
        } catch (zzaf exMessage) {
            return exMessage.a;
        }

        ConnectionResult result;

        // state is set to 3 before binding starts.
        this.state = 3;
        // The current policy is captured so the finally block can restore it even if binding
        // throws.
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();

        // On Android 12+ the VM policy is relaxed while binding and restored afterwards.
        if (Build.VERSION.SDK_INT >= 31) {

            StrictMode.VmPolicy.Builder builder = StrictModeHelper.allowUnsafeIntentLaunch
                    (new StrictMode.VmPolicy.Builder(vmPolicy));
            StrictMode.setVmPolicy(builder
                    .build());
        }

        try {
            ConnectionManager manager = this.manager;
            ConnectionTracker connectionTracker = manager.tracker;
            Context context2 = manager.context;
            zzn connectionRequest = this.request;
            boolean bindSucc = connectionTracker.c(context2, str, intent, this, 4225, executor);
            this.bound = bindSucc;
            if (this.bound) {
                // Schedules the binding timeout message.
                Message obtainMessage = this.manager.handler.obtainMessage(1, connectionRequest);
                ConnectionManager owner = this.manager;
                // The timeout message fires after the manager's timeoutMillis unless a connect or
                // disconnect callback removes it first.
                owner.handler.sendMessageDelayed(obtainMessage, owner.timeoutMillis);
                result = ConnectionResult.RESULT_SUCCESS;
            } else {
                // A failed bind resets state to 2 and unbinds through the tracker, ignoring
                // IllegalArgumentException, then returns result code 16.
                this.state = 2;
                try {
                    this.manager.tracker.b(this.manager.context, this);
                } catch (IllegalArgumentException unused2) {
                }
                result = new ConnectionResult(16, null, null);
            }
        } finally {
            // Runs on every path, including exceptions thrown by the bind call.
            StrictMode.setVmPolicy(vmPolicy);
        }

        return result;

    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
        // A dead binding goes through the disconnect path, so listeners see a disconnect and state
        // returns to 2.
        onServiceDisconnected(componentName);
    }
}
