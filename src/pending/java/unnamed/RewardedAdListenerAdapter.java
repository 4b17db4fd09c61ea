/*
 * Turns rewarded-ad load callbacks into AdSearchParams events tagged "rewarded". Each event
 * carries the request id from the source's a field and an event name, and is handed to b on the
 * source's b field.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzcdg;
import com.google.android.gms.internal.ads.zzebw;
import com.google.android.gms.internal.ads.zzech;

public final class RewardedAdListenerAdapter extends zzcdg {
    public final zzech eventSource;

    public RewardedAdListenerAdapter(zzech source) {
        eventSource = source;
    }

    /**
     * Success path: reports "onRewardedAdLoaded" with no error code.
     */
    @Override
    public final void K() {
        zzech eventSource = this.eventSource;
        zzebw logger = eventSource.b;
        long requestId = eventSource.a;
        AdSearchParams event = new AdSearchParams("rewarded");
        event.requestId = requestId;
        event.eventName = "onRewardedAdLoaded";
        logger.b(event);
    }

    /**
     * The failure arrives as an error object, and that object's a field becomes the event's error
     * code.
     */
    @Override
    public final void b(zze error) {
        zzech eventSource = this.eventSource;
        zzebw logger = eventSource.b;
        long requestId = eventSource.a;
        int errorCode = error.a;
        AdSearchParams event = new AdSearchParams("rewarded");
        event.requestId = requestId;
        event.eventName = "onRewardedAdFailedToLoad";
        event.errorCode = errorCode;
        logger.b(event);
    }

    /**
     * The failure arrives as a bare int and is reported under the same event name as b(zze).
     */
    @Override
    public final void e(int i) {
        zzech eventSource = this.eventSource;
        zzebw logger = eventSource.b;
        long requestId = eventSource.a;
        AdSearchParams event = new AdSearchParams("rewarded");
        event.requestId = requestId;
        event.eventName = "onRewardedAdFailedToLoad";
        event.errorCode = i;
        logger.b(event);
    }
}
