package idle;

import android.os.MessageQueue;

import java.util.ArrayDeque;

/**
 * Runs its tasks one at a time, each when the main looper goes idle, first in first out. The
 * handler leaves the looper once no task is left.
 */
public final class IdleTaskQueue {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public final MessageQueue.IdleHandler idleHandler = () -> {
        Runnable task = tasks.poll();
        if (task != null) {
            task.run();
        }
        return !tasks.isEmpty();
    };
}
