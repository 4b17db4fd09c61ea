package unnamed;

import android.os.StrictMode;

/** The thread priority and StrictMode policy that a pool's tasks run with (TaskRunner kind 26). */
public class PriorityRunnable {
    public final int threadPriority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityRunnable(int threadPriority, StrictMode.ThreadPolicy threadPolicy) {
        this.threadPriority = threadPriority;
        this.threadPolicy = threadPolicy;
    }
}
