// Stand-in for Crashlytics internals that TaskRunnable case 9/10 names; nothing in the app creates that case.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class SessionObserver {
    public final AtomicBoolean handlingException = new AtomicBoolean(false);
}
