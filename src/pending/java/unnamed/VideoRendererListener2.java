package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;

import com.google.android.gms.internal.ads.zzadn;
import com.google.android.gms.internal.ads.zzaex;
import com.google.android.gms.internal.ads.zzafa;
import com.google.android.gms.internal.ads.zznd;

/**
 * Forwards renderer callbacks to the player. Each callback does nothing when the player has no
 * surface or no screen-state listener to act on.
 */
public final class VideoRendererListener2 implements zzafa {
    public final zzadn player;

    public VideoRendererListener2(zzadn player) {
        this.player = player;
    }
    @Override
    public final void L() {
        if (player.S0 != null) {
            player.A0(0, 1);
        }
    }
    @Override
    public final void zza() {
        zznd screenStateListener = player.I;
        if (screenStateListener != null) {
            screenStateListener.zza();
        }
    }
    @Override
    public final void zzb() {
        zzadn player = this.player;
        Surface surface = player.S0;
        if (surface != null) {
            zzaex eventDispatcher = player.C0;
            Handler handler = eventDispatcher.a;
            if (handler != null) {
                // The time is taken before posting, so listeners get the moment of rendering
                // rather than the moment the handler runs.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                handler.post(new SurfaceRenderedTask(eventDispatcher, surface, elapsedRealtime));
            }
            // Set even when there is no handler, so the flag does not depend on anyone listening.
            player.V0 = true;
        }
    }

}
