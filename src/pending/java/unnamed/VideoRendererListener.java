/*
 * Handles callbacks tied to a zztw player and relays them to the zzuc reached through the player's
 * l holder. Every callback except K acts only while this object is the one stored in player.h, so
 * one no longer stored there has no effect. Events for the zzuc are posted as AudioEventRunnable
 * tasks to its B0 dispatcher's handler, and are dropped when that handler is null.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zznd;
import com.google.android.gms.internal.ads.zzqx;
import com.google.android.gms.internal.ads.zzri;
import com.google.android.gms.internal.ads.zzry;
import com.google.android.gms.internal.ads.zzsc;
import com.google.android.gms.internal.ads.zztd;
import com.google.android.gms.internal.ads.zztw;
import com.google.android.gms.internal.ads.zzuc;

public final class VideoRendererListener implements zzqx {
    public final zztw player;
    public final zzri format;

    public VideoRendererListener(zztw player, zzri format) {
        this.player = player;
        this.format = format;
    }

    @Override
    public final void zzb() {
        zztw player = this.player;
        if (this == player.h) {
            ListenerHolder holder = player.l;
            if (holder != null && player.N) {
                zznd frameListener = ((zzuc) holder.owner).I;
                if (frameListener != null) {
                    frameListener.zza();
                }
            }
        }
    }

    @Override
    public final void B1() {
        zztw player = this.player;
        if (this == player.h && player.l != null) {
            SinkConfig canvasState = player.n;
            int bytesPerFrame = canvasState.frameSize;
            long durationUs;
            // A frameSize of -1 gives -9223372036854775807. Otherwise the frame count is format.d
            // divided by frameSize, e.g. 8192 / 4 = 2048, which zzfm.v combines with the sink's
            // sample rate.
            if (bytesPerFrame != -1) {
                long sampleCount = ((zzri) canvasState.format).d / bytesPerFrame;
                zztd sink = player.r;
                sink.getClass();
                durationUs = zzfm.v(sink.a.getSampleRate(), sampleCount);
            } else {
                durationUs = -9223372036854775807L;
            }
            long startTime = player.T;
            // elapsed is the milliseconds since player.T on the elapsedRealtime clock; it is
            // posted with format.d and zzfm.t of the computed value.
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            ListenerHolder holder = player.l;
            int bufferCount = ((zzri) player.n.format).d;
            zzry dispatcher = ((zzuc) holder.owner).B0;
            long positionUs = zzfm.t(durationUs);
            Handler handler = dispatcher.a;
            if (handler != null) {
                handler.post(new AudioEventRunnable(dispatcher, bufferCount, positionUs, elapsed));
            }
        }
    }

    @Override
    public final void c(long positionUs) {
        zztw player = this.player;
        if (this == player.h) {
            ListenerHolder holder = player.l;
            if (holder != null) {
                zzuc uc = (zzuc) holder.owner;
                // M0 is set on the zzuc even when its dispatcher has no handler and nothing is
                // posted.
                uc.M0 = true;
                zzry dispatcher = uc.B0;
                Handler handler = dispatcher.a;
                if (handler != null) {
                    handler.post(new AudioEventRunnable(dispatcher, positionUs));
                }
            }
        }
    }

    @Override
    public final void L() {
        zztw player = this.player;
        if (this == player.h && player.L) {
            player.M = true;
        }
    }

    @Override
    public final void K() {
        // K decrements the static counter Y on every call and, unlike the other callbacks, does
        // not check player.h before posting.
        zztw.Y.getAndDecrement();
        ListenerHolder holder = player.l;
        if (holder != null) {
            int formatCount = this.format.a;
            zzsc marker = new zzsc();
            zzry dispatcher = ((zzuc) holder.owner).B0;
            Handler handler = dispatcher.a;
            if (handler != null) {
                handler.post(new AudioEventRunnable(dispatcher, marker, 1));
            }
        }
    }
}
