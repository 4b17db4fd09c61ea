/*
 * Forwards navigation events to an ad handler on a background executor, but only when a flag read
 * from the flag store is true and handler.d is non-null.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbkf;
import com.google.android.gms.internal.ads.zzcgj;

public final class NavigationEventForwarder extends NavigationCallback {
    public final zzbkf adHandler;

    public NavigationEventForwarder(zzbkf adHandler) {
        super();

        this.adHandler = adHandler;
    }

    @Override
    public final void onNavigationEvent(int navigationEvent, Bundle extras) {
        zzbkf handler = this.adHandler;
        // A null handler throws NullPointerException here, before the flag is read.
        handler.getClass();
        FlagKey flagKey = zzbjg.y5;
        if ((Boolean) zzba.e.c.a(flagKey) && handler.d != null) {
            // The event code, the constant 16 and the handler are passed to the runnable.
            zzcgj.a.execute(new DispatchRunnable10(navigationEvent, 16, handler));
        }
    }
}
