/*
 * Runnable that defers one of two listener calls: kind 0 calls x2.C, and any other kind calls
 * x2.L, each with the stored flag, listener and ad.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public final class ww7 implements Runnable {
    public final int a;
    public final boolean b;
    public final MaxAdViewAdListener c;
    public final MaxAd d;

    /**
     * The kind comes last here but is the value run switches on.
     */
    public ww7(boolean flag, MaxAdViewAdListener listener, MaxAd ad, int kind) {
        a = kind;
        b = flag;
        c = listener;
        d = ad;
    }

    @Override
    public final void run() {
        int kind = this.a;
        MaxAd ad = this.d;
        MaxAdViewAdListener listener = this.c;
        boolean flag = this.b;
        switch (kind) {
            case 0:
                com.applovin.impl.x2.C(flag, listener, ad);
                return;
            default:
                com.applovin.impl.x2.L(flag, listener, ad);
                return;
        }
    }
}
