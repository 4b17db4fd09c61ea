/*
 * Listener that ignores the e callback. In w0, it takes a string from the request and, when that
 * string is neither null nor empty, hands it to signals.h together with the context and the key
 * "_aq".
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzcer;
import com.google.android.gms.internal.ads.zzdgv;
import com.google.android.gms.internal.ads.zzflo;

public final class AdRequestSignalHandler implements zzdgv {

    public final Context context;
    public final zzcer signals;

    public AdRequestSignalHandler(final Context context, final zzcer signals) {
        this.context = context;
        this.signals = signals;
    }

    @Override
    public final void e(final zzcbv event) {
    }

    @Override
    public final void w0(final zzflo request) {
        final String value = request.b.b.e;
        if (!TextUtils.isEmpty(value)) {
            final zzcer signals = this.signals;
            final Context context = this.context;
            // Throws NullPointerException here if signals is null.
            signals.getClass();
            if (((boolean) zzba.e.c.a(zzbjg.Y0)) && signals.a(context) && zzcer.g(context)) {
                final Object j = signals.j;
                synchronized (j) {
                }
            }
            // Reached for any non-empty value, whether or not the check above held.
            signals.h(context, "_aq", value, null);
        }
    }
}
