// Stand-in for ExoPlayer internals (VideoFrameReleaseHelper.DisplayHelper.Listener, not public) that MultiTypeHandler's display case names; nothing in the app creates that case.
package unnamed;

import android.view.Display;

/** Told the window's default display. */
public interface DisplayListener {
    void setDisplay(Display display);
}
