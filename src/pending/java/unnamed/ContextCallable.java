/*
 * When called, runs one of two calls on source.b with the stored context: mode 0 selects g, every
 * other mode selects e, and the result is returned as is.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbbd;

import java.util.concurrent.Callable;

public final class ContextCallable implements Callable {
    public final int mode;
    public final zzbbd source;
    public final Context context;

    public ContextCallable(zzbbd source, Context context, int mode) {
        this.mode = mode;
        this.source = source;
        this.context = context;
    }

    @Override
    public final Object call() {
        int mode = this.mode;
        Context context = this.context;
        zzbbd source = this.source;
        switch (mode) {
            case 0:
                return source.b.g(context);
            default:
                return source.b.e(context);
        }
    }
}
