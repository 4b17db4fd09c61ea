/*
 * Delivers a PlaybackInfo to each listener event passed to b(). The event is cast to zzaz, and
 * kind decides whether the listener gets q with the playback state or zzb with no argument.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaz;
import com.google.android.gms.internal.ads.zzbf;
import com.google.android.gms.internal.ads.zzeb;

public final class SwitchingConsumer implements zzeb {
    // Selects which listener call b() makes: 0 for the first constructor, 1 for the second.
    public final int kind;
    public final PlaybackInfo target;

    public SwitchingConsumer(PlaybackInfo target) {
        this.kind = 0;
        this.target = target;
    }

    /**
     * The int only tells this overload apart from the first; its value is never stored.
     */
    public SwitchingConsumer(PlaybackInfo target, int ignored) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void b(Object event) {
        int code = this.kind;
        PlaybackInfo info = this.target;
        zzaz listener = (zzaz)event;
        switch (code) {
            case 0: {
                int sharedValue = AppConstants.SHARED_VALUE;
                listener.q(info.playbackState);
                return;
            }

            default: {
                int sharedValue = AppConstants.SHARED_VALUE;
                zzbf timeline = info.timeline;
                listener.zzb();
                return;
            }
        }


    }
}
