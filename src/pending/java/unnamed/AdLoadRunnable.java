/*
 * Runnable that calls c on adLoader.b.a with adLoader.a for kind 0, and calls b the same way for
 * any other kind.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeai;

public final class AdLoadRunnable implements Runnable {
    public final zzeai adLoader;
    public final int kind;

    public AdLoadRunnable(zzeai zzeaiVar, int i) {
        this.kind = i;
        this.adLoader = zzeaiVar;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.adLoader.b.a.c(this.adLoader.a);
                return;
            default:
                this.adLoader.b.a.b(this.adLoader.a);
                return;
        }
    }
}
