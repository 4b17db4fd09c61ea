/*
 * Comparable ranking for a track that compares isSupported first and uses isDefault only to break
 * ties. Both flags are fixed in the constructor from zzv's e field and from zzng.g applied to the
 * renderer support value.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgwz;
import com.google.android.gms.internal.ads.zzng;
import com.google.android.gms.internal.ads.zzv;

public final class TrackRanking implements Comparable {
    public final boolean isDefault;
    public final boolean isSupported;

    public TrackRanking(zzv zzv, int rendererSupport) {
        // isDefault is true exactly when the lowest bit of zzv's e field is set.
        this.isDefault = 1 == (zzv.e & 1);
        this.isSupported = zzng.g(rendererSupport, false);
    }

    public final int compareTo(Object obj) {
        TrackRanking trackRanking = (TrackRanking)obj;
        // The chain from zzgwz.a compares isSupported first and looks at isDefault only when the
        // first comparison is a tie.
        return zzgwz.a
            .d(this.isSupported, trackRanking.isSupported)
            .d(this.isDefault, trackRanking.isDefault)
            .e();
    }
}
