/*
 * Callback that receives a listener and calls one of two methods on it, chosen by the mode fixed
 * at construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaz;
import com.google.android.gms.internal.ads.zzbn;
import com.google.android.gms.internal.ads.zzeb;

public final class VideoSurfaceConsumer implements zzeb {
    public final int mode;
    public final PlaybackInfo owner;

    public VideoSurfaceConsumer(PlaybackInfo playbackInfo, int i) {
        this.mode = i;
        this.owner = playbackInfo;
    }

    @Override
    public final void b(Object obj) {
        int i = this.mode;
        PlaybackInfo playbackInfo = this.owner;
        zzaz listener = (zzaz) obj;
        // Mode 0 calls B1 on the listener; every other mode calls D1.
        switch (i) {
            case 0:
                int i2 = AppConstants.DEFAULT_VALUE;
                zzbn info = playbackInfo.state.mediaInfo;
                listener.B1();
                return;
            default:
                int i3 = AppConstants.DEFAULT_VALUE;
                playbackInfo.getClass();
                listener.D1();
                return;
        }
    }
}
