package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Threads of the background task executors, numbered in creation order ("BackgroundTask #1",
 * ...; ResultTask's pool: "ResultTask #1", ...).
 */
public final class TaskThreadFactory implements ThreadFactory {
    public final int kind;
    public final AtomicInteger count = new AtomicInteger(1);

    public TaskThreadFactory() {
        this(0);
    }

    public TaskThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String name = kind == 1 ? "BackgroundTask #" : "ResultTask #";
        return new Thread(runnable, name + count.getAndIncrement());
    }
}
