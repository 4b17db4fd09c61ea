/*
 * Background-state listener that, on each change, passes the new in-background flag to every
 * listener in BackgroundRegistry.listeners.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.Collection;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundCallbackNotifier implements BackgroundDetector.BackgroundStateChangeListener {
  public static final AtomicReference instance = new AtomicReference();

  @Override
  public final void a(boolean inBackground) {
    Random random = BackgroundRegistry.random;
    // The loop holds the BackgroundRegistry class lock, so code synchronizing on the same lock
    // cannot change the map while it runs.
    synchronized (BackgroundRegistry.class) {
      for (BackgroundListener listener
          : (Collection<BackgroundListener>) BackgroundRegistry.listeners.values()) {
        listener.notifyBackgroundChanged(inBackground);
      }
    }
  }
}
