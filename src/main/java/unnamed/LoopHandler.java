/*
 * Lets callers queue work on the thread whose looper runs the wrapped handler.
 */
package unnamed;

import android.os.Handler;

/** Posts to its handler's looper. */
public class LoopHandler {
    public final Handler handler;

    public LoopHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Returns Handler.post's answer, which is false when the runnable could not be queued, as when
     * the looper is quitting.
     */
    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
