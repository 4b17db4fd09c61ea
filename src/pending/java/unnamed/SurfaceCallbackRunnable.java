/*
 * Runnable that passes one fixed surface event name, chosen at construction, to the renderer's c
 * method when run.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcht;

public final class SurfaceCallbackRunnable implements Runnable {
    public final int event;
    public final zzcht renderer;

    public SurfaceCallbackRunnable(zzcht renderer, int event) {
        this.event = event;
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        int event = this.event;
        zzcht loader2 = this.renderer;
        // Event 0 sends "surfaceCreated", 1 sends "surfaceDestroyed", and any other value sends
        // "firstFrameRendered".
        switch (event) {
            case 0:
                loader2.c("surfaceCreated");
                return;
            case 1:
                loader2.c("surfaceDestroyed");
                return;
            default:
                loader2.c("firstFrameRendered");
                return;
        }
    }
}
