/*
 * Hands each click and its view to one of two static methods of the held object: mode 0 calls a,
 * and every other mode calls b.
 */
package unnamed;

import android.view.View;

public final class AdClickListener implements View.OnClickListener {
    public final int mode;
    public final com.inmobi.media.bf adView;

    public AdClickListener(com.inmobi.media.bf obj, int i) {
        this.mode = i;
        this.adView = obj;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        com.inmobi.media.bf adView = this.adView;
        switch (mode) {
            case 0:
                com.inmobi.media.bf.a(adView, view);
                return;
            default:
                com.inmobi.media.bf.b(adView, view);
                return;
        }
    }
}
