/*
 * One ServiceConnection class serving four kinds of target, fixed by kind at construction. Kinds 0
 * and 1, and any value other than 0 to 2, log the event and hand the binder to a task posted or
 * submitted on the target, so the work runs outside this callback. Kind 2 handles the connection
 * inline: it stores a billing override service interface on the target and clears it on
 * disconnect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.google.android.gms.internal.ads.zzgtj;
import com.google.android.gms.internal.play_billing.zzay;
import com.google.android.gms.internal.play_billing.zzaz;
import com.google.android.gms.internal.play_billing.zzba;
import com.google.android.gms.internal.play_billing.zzc;

import java.util.Objects;

public final class ServiceConnectionHandler implements ServiceConnection {
    public final int kind;
    public final Object target;

    public ServiceConnectionHandler(BoundServiceClient client) {
        this.kind = 0;
        // Only this constructor rejects a null target; it always produces kind 0.
        Objects.requireNonNull(client);
        this.target = client;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.kind) {
            case 0:
                BoundServiceClient client = (BoundServiceClient) this.target;
                client.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                // The binder goes to a ServiceConnectTask2 posted on the client's handler instead
                // of being used in this callback.
                client.getHandler().post(new ServiceConnectTask2(this, iBinder));
                return;
            case 1:
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    "onServiceConnected: ".concat(String.valueOf(componentName));
                }
                ((ServiceBinder) this.target).postToHandler(new ServiceConnectedTask(0, this, iBinder));
                return;
            case 2:
                zzc.h("BillingClientTesting", "Billing Override Service connected.");
                com.android.billingclient.api.q billingClient = (com.android.billingclient.api.q) this.target;
                int unused = zzaz.a;
                zzba overrideService;
                // A null binder stores no override service.
                if (iBinder == null) {
                    overrideService = null;
                } else {
                    // In the same process the local implementation is used directly; otherwise the
                    // binder is wrapped in a zzay proxy for that descriptor.
                    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
                    overrideService = localInterface instanceof zzba ? (zzba) localInterface
                            : new zzay(iBinder, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
                }
                // The service and b are set before g(26) is called, so that call sees the updated
                // fields.
                billingClient.c = overrideService;
                billingClient.b = 2;
                billingClient.g(26);
                return;
            // Any kind other than 0, 1 or 2 lands here, including kinds from the second
            // constructor, and the target is treated as an LmdConnectionManager.
            default:
                Object[] args = {componentName};
                LmdConnectionManager lmdConnectionManager = (LmdConnectionManager) this.target;
                ((zzgtj) lmdConnectionManager.logger).a("LmdServiceConnectionManager.onServiceConnected(%s)", args);
                lmdConnectionManager.submit(new LmdConnectedTask(22, this, iBinder));
                return;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.kind) {
            case 0:
                BoundServiceClient client = (BoundServiceClient) this.target;
                client.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                // Disconnection is also deferred to the client's handler, mirroring the connect
                // path.
                client.getHandler().post(new DisconnectedRunnable(this));
                return;
            case 1:
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    "onServiceDisconnected: ".concat(String.valueOf(componentName));
                }
                ((ServiceBinder) this.target).postToHandler(new PostTask(21, this));
                return;
            case 2:
                int unused = zzc.a;
                Log.isLoggable("BillingClientTesting", 5);
                com.android.billingclient.api.q billingClient = (com.android.billingclient.api.q) this.target;
                // Undoes the connect branch: the stored service is dropped and b returns to 0.
                billingClient.c = null;
                billingClient.b = 0;
                return;
            default:
                Object[] args = {componentName};
                LmdConnectionManager lmdConnectionManager = (LmdConnectionManager) this.target;
                ((zzgtj) lmdConnectionManager.logger).a("LmdServiceConnectionManager.onServiceDisconnected(%s)", args);
                lmdConnectionManager.submit(new LmdDisconnectedTask(24, this));
                return;
        }
    }

    /**
     * There is no null check here, and bindMode must be paired with a target of the type its
     * branch casts to, or the callbacks throw ClassCastException.
     */
    public ServiceConnectionHandler(int bindMode, Object bindContext) {
        this.kind = bindMode;
        this.target = bindContext;
    }
}
