/*
 * A callback contract for ad events: click, failure, and load with a zzm payload.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzm;

public interface AdEventListener {
    void onAdClicked();

    void onAdFailed();

    void onAdLoaded(zzm data);
}
