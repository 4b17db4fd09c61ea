/*
 * Checks an ad response inside an async chain of the Google ads library. When the expected view is
 * present it returns the held AdViewFuture; otherwise it fails with zzeqf code 1.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzeqf;
import com.google.android.gms.internal.ads.zzhcg;
import com.google.common.util.concurrent.ListenableFuture;

public final class AdResponseChecker implements zzhcg {
    public final int mode;
    public final AdViewFuture view;

    public AdResponseChecker(AdViewFuture view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override // com.google.android.gms.internal.ads.zzhcg
    public final ListenableFuture b(Object obj) throws zzeqf {
        // Mode 0 needs only a non-null response. Every other mode also requires A1() to be
        // non-null, and the error message differs between the two.
        switch (this.mode) {
            case 0:
                if (((zzclm) obj) != null) {
                    return this.view;
                }
                throw new zzeqf(1, "Retrieve Web View from image ad response failed.");
            default:
                zzclm adView = (zzclm) obj;
                if (adView != null && adView.A1() != null) {
                    return this.view;
                }
                throw new zzeqf(1, "Retrieve video view in html5 ad response failed.");
        }
    }
}
