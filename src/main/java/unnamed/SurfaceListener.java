// Stand-in for ExoPlayer internals that a DispatchRunnable5 case names; nothing in the app creates that case.
package unnamed;

import android.media.MediaPlayer;

/** An output drawing into the provider's surface; it is switched when the surface changes. */
public final class SurfaceListener {
    public final MediaPlayer output;

    public SurfaceListener(MediaPlayer output) {
        this.output = output;
    }
}
