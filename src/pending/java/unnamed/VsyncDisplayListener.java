/*
 * Tracks display frame timing. start registers for display changes and for the next vsync. Each
 * vsync records the frame time and the frame interval and posts a PostVsyncRunnable half a second
 * later. stop undoes the registrations and resets both values.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Choreographer;

import com.google.android.gms.internal.ads.zzfm;

public final class VsyncDisplayListener extends VsyncFrameSource implements Choreographer.VsyncCallback {

    public final Handler handler;


    public VsyncDisplayListener( Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
        this.handler = zzfm.p();
    }

    @Override
    public final void start() {
        this.displayManager.registerDisplayListener(this, zzfm.p());
        this.choreographer.postVsyncCallback(this);
    }

    @Override
    public final void stop() {
        this.displayManager.unregisterDisplayListener(this);
        this.handler.removeCallbacksAndMessages((Object) null);
        this.choreographer.removeVsyncCallback(this);
        this.lastFrameNanos = -9223372036854775807L;//-Long.MAX_VALUE
        this.pendingFrameNanos = -9223372036854775807L;
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        // Only changes to display 0 request another vsync callback.
        if (displayId == 0) {
            this.choreographer.postVsyncCallback(this);
        }

    }

    @Override
    public final void onVsync(Choreographer.FrameData frameData) {
        this.lastFrameNanos = frameData.getFrameTimeNanos();
        Choreographer.FrameTimeline[] timelines = frameData.getFrameTimelines();
        if (timelines.length >= 2) {
            // The interval is the gap between the first two expected presentation times:
            // 16,000,000 ns and 32,666,667 ns give 16,666,667. A zero gap, or fewer than two
            // timelines, stores the reset value instead.
            long nextFrameNanos = timelines[1].getExpectedPresentationTimeNanos() - timelines[0].getExpectedPresentationTimeNanos();
            this.pendingFrameNanos = nextFrameNanos != 0L ? nextFrameNanos : -9223372036854775807L;//-Long.MAX_VALUE
        } else {
            this.pendingFrameNanos = -9223372036854775807L;
        }

        this.handler.postDelayed(new PostVsyncRunnable(this), 500L);

    }
}
