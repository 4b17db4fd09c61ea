/*
 * Gives zzgag the IGassClearcut interface descriptor, and all six methods it overrides have empty
 * bodies, so any call routed to them returns without effect.
 */
package unnamed;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzgag;

public final class GassClearcutCallbacks extends zzgag {
    public GassClearcutCallbacks() {
        super("com.google.android.gms.gass.internal.clearcut.IGassClearcut");
    }

    @Override
    public final void K() {
    }

    @Override
    public final void T2(ObjectWrapper objectWrapper, String str) {
    }

    @Override
    public final void a5() {
    }

    @Override
    public final void c(int i) {
    }

    @Override
    public final void f3(byte[] bArr) {
    }

    @Override
    public final void q(int i) {
    }
}
