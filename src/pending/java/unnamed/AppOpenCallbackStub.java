/*
 * Receives app-open callbacks through the binder stub named by the descriptor, and forwards each
 * of its three methods to the zzeof held in the wrapped callback's c field, passing the argument
 * through unchanged.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbxd;
import com.google.android.gms.internal.ads.zzemt;
import com.google.android.gms.internal.ads.zzeof;

public final class AppOpenCallbackStub extends zzbxd {
    public final zzemt callback;

    public AppOpenCallbackStub(zzemt zzemtVar) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IAppOpenCallback");
        this.callback = zzemtVar;
    }

    @Override
    public final void K() {
        ((zzeof) this.callback.c).E1();
    }

    @Override
    public final void f(String str) {
        ((zzeof) this.callback.c).z5(0, str);
    }

    @Override
    public final void b(zze zzeVar) {
        ((zzeof) this.callback.c).p0(zzeVar);
    }
}
