/*
 * A Runnable that passes the stored ad implementation and ad to one of two static
 * MaxFullscreenAdImpl methods. Type 0 calls d, and any other type value calls n.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public final class FullscreenAdTask implements Runnable {
    public final com.applovin.impl.g3 ad;
    public final MaxFullscreenAdImpl adImpl;
    public final int type;

    public FullscreenAdTask(MaxFullscreenAdImpl maxFullscreenAdImpl, com.applovin.impl.g3 ad, int type) {
        this.type = type;
        this.adImpl = maxFullscreenAdImpl;
        this.ad = ad;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                MaxFullscreenAdImpl.d(this.adImpl, this.ad);
                return;
            default:
                MaxFullscreenAdImpl.n(this.adImpl, this.ad);
                return;
        }
    }
}
