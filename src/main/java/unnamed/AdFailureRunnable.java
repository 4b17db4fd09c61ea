// Stand-in for Google Mobile Ads internals that MultiRoleHolder cases 27 and the default name; nothing in the app creates those cases.
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

public class AdFailureRunnable implements Runnable {
    public final int kind;
    public final MultiRoleHolder holder;
    public final zze error;

    public AdFailureRunnable(int kind, MultiRoleHolder holder, zze error) {
        this.kind = kind;
        this.holder = holder;
        this.error = error;
    }

    /** No listener is registered with the stand-in SDK. */
    @Override
    public void run() {
    }
}
