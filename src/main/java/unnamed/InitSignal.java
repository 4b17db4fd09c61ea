package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the code waiting on the ad SDKs that their initialisation is over (SuspendTaskRunner case 0
 * completes it through ActionLambda kind 0 once Google Mobile Ads reports back). Waiters added after
 * completion run at once.
 */
public final class InitSignal {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean done;

    public synchronized boolean isDone() {
        return done;
    }

    public void await(Runnable onDone) {
        synchronized (this) {
            if (!done) {
                waiting.add(onDone);
                return;
            }
        }
        onDone.run();
    }

    public void complete() {
        List<Runnable> run;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }
}
