/*
 * Holds an Android Handler together with a loader object; both are fixed at construction.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.internal.ads.zzxz;

public final class HandlerPair {
    public final Handler handler;
    public final zzxz adLoader;

    public HandlerPair(Handler handler, zzxz loader) {
        this.handler = handler;
        this.adLoader = loader;
    }
}
