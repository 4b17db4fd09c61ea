/*
 * Runnable that calls one of two static methods of com.inmobi.media.p2 with the stored controller
 * and ad meta info. Kind 0 picks b, and any other kind picks a.
 */
package unnamed;

import com.inmobi.ads.AdMetaInfo;

public final class AdEventRunnable implements Runnable {
    public final com.inmobi.media.p2 owner;
    public final AdMetaInfo metaInfo;
    public final int kind;

    /**
     * The kind argument comes last here but is stored first. Any value other than 0 leads to a.
     */
    public AdEventRunnable(com.inmobi.media.p2 adController, AdMetaInfo adMetaInfo, int i) {
        this.kind = i;
        this.owner = adController;
        this.metaInfo = adMetaInfo;
    }

    @Override
    public final void run() {
        int i = this.kind;
        AdMetaInfo adMetaInfo = this.metaInfo;
        com.inmobi.media.p2 adController = this.owner;
        switch (i) {
            case 0:
                com.inmobi.media.p2.b(adController, adMetaInfo);
                return;
            default:
                com.inmobi.media.p2.a(adController, adMetaInfo);
                return;
        }
    }
}
