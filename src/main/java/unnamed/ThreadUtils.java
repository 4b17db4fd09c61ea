package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main (UI) thread (DispatchRunnable7 case 5 hands a GL-thread result back to it). */
public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    /** Queues task on the main thread's looper; it runs after the work already queued there. */
    public static void post(Runnable task) {
        MAIN.post(task);
    }
}
