/*
 * Stub registered under the listener interface name shown, which passes a custom click and its
 * asset name to the holder.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbnm;
import com.google.android.gms.internal.ads.zzbnn;
import com.google.android.gms.internal.ads.zzbnv;
import com.google.android.gms.internal.ads.zzbos;

public final class CustomClickStub extends zzbnv {
    public final zzbos holder;

    public CustomClickStub(zzbos holder) {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
        this.holder = holder;
    }

    /**
     * Returns early when holder.b is null. Otherwise the wrapper around the adapter is created
     * once under the holder's lock and cached in holder.c, so later calls reuse the first wrapper
     * and their own adapter is not wrapped.
     */
    @Override
    public final void J4(zzbnm adapter, String assetName) {
        zzbos owner = this.holder;
        if (owner.b == null) {
            return;
        }
        zzbnn listener;
        synchronized (owner) {
            listener = owner.c;
            if (listener == null) {
                listener = new zzbnn(adapter);
                owner.c = listener;
            }
        }
        owner.b.a(listener, assetName);
    }
}
