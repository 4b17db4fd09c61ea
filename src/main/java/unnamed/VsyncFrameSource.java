/*
 * Base class for a frame-timing source. It holds the Choreographer and DisplayManager and leaves
 * start and stop to subclasses. Added and removed displays are ignored, and a concrete subclass
 * must supply onDisplayChanged. The two frame times are volatile so other threads read current
 * values.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

public abstract class VsyncFrameSource implements DisplayManager.DisplayListener {
   public final Choreographer choreographer;
   public final DisplayManager displayManager;
   public volatile long lastFrameNanos;
   public volatile long pendingFrameNanos;

   public VsyncFrameSource(Choreographer choreographer, DisplayManager displayManager) {
      this.choreographer = choreographer;
      this.displayManager = displayManager;
      // Long.MIN_VALUE + 1 marks a time that has not been set yet
      this.lastFrameNanos = -9223372036854775807L;
      this.pendingFrameNanos = -9223372036854775807L;
   }

   public abstract void start();

   @Override
   public final void onDisplayAdded(int displayId) {
   }

   @Override
   public final void onDisplayRemoved(int displayId) {
   }

   public abstract void stop();
}
