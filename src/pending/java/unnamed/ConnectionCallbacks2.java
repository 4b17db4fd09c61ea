/*
 * Connection callbacks for a Google Play services client reached through a zzbhn. Both callbacks
 * update owner.f while holding the monitor of owner.c and end with notifyAll on it, so threads
 * waiting on that monitor wake after either event.
 */
package unnamed;

import android.os.DeadObjectException;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzbhn;
import com.google.android.gms.internal.ads.zzbht;

public final class ConnectionCallbacks2 implements BaseGmsClient.BaseConnectionCallbacks {
    public final zzbhn owner;

    public ConnectionCallbacks2(zzbhn owner) {
        this.owner = owner;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        zzbhn owner = this.owner;
        // A suspended connection sets f to null before waking waiters.
        synchronized (owner.c) {
            owner.f = null;
            owner.c.notifyAll();
            return;
        }
    }

    @Override
    public final void a() {
        zzbhn owner = this.owner;
        synchronized (owner.c) {
            try {
                if (false) {
                    throw (DeadObjectException) null;
                }
                BaseGmsClient client = owner.d;
                // With no client in d, f keeps its previous value. A DeadObjectException from
                // client.B() is caught and owner.c() is called, and waiters are still notified
                // afterwards.
                if (client != null) {
                    owner.f = (zzbht) client.B();
                }
            } catch (DeadObjectException e) {
                int tag = zze.b;
                zzo.c();
                this.owner.c();
            }
            this.owner.c.notifyAll();
        }
    }
}
