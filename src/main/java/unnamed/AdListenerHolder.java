/*
 * Pairs a listener with the Handler it is used with, plus a mutable active flag that starts false.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.internal.ads.zzabt;

public final class AdListenerHolder {

    public final Handler handler;
    public boolean active;
    public final zzabt listener;

    public AdListenerHolder(Handler handler, zzabt listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
