// Stand-in for Google Mobile Ads internals that MultiRoleHolder cases 28 and the default name; nothing in the app creates those cases.
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

public class AdFailureTask implements Runnable {
    public final int kind;
    public final MultiRoleHolder holder;
    public final zze error;
    public final boolean flag;

    public AdFailureTask(int kind, MultiRoleHolder holder, zze error, boolean flag) {
        this.kind = kind;
        this.holder = holder;
        this.error = error;
        this.flag = flag;
    }

    /** No listener is registered with the stand-in SDK. */
    @Override
    public void run() {
    }
}
