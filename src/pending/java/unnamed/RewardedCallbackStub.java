/*
 * Built with the IRewardedCallback interface name and forwards each of its three callbacks to the
 * zzeof held in callbacks.c: K calls E1, b passes its zze to p0, and f passes its message to z5
 * with a leading 0.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbxp;
import com.google.android.gms.internal.ads.zzemt;
import com.google.android.gms.internal.ads.zzeof;
import com.google.android.gms.internal.ads.zzeqr;

public final class RewardedCallbackStub extends zzbxp {
    public final zzemt callbacks;

    public RewardedCallbackStub(zzeqr exec, zzemt cb) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback");
        this.callbacks = cb;
    }

    @Override
    public final void K() {
        ((zzeof) this.callbacks.c).E1();
    }

    @Override
    public final void b(zze z) {
        ((zzeof) this.callbacks.c).p0(z);
    }

    @Override
    public final void f(String errorMsg) {
        ((zzeof) this.callbacks.c).z5(0, errorMsg);
    }
}
