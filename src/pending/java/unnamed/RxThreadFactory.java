package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * An implementation of {@link ThreadFactory} that creates named daemon {@link Thread}s.
 */
public final class RxThreadFactory extends AtomicLong implements ThreadFactory {

    private static final long serialVersionUID = -7789753024099756196L;

    public final String namePrefix;

    public final int priority;

    public final boolean custom;

    /**
     * Creates a {@link RxThreadFactory} with the given name prefix and priority
     * of {@link Thread#NORM_PRIORITY}.
     *
     * @param namePrefix the name prefix to use for all threads created by this factory
     */
    public RxThreadFactory(String namePrefix) {
        // Defaults to plain Thread instances, not CustomThread.
        this(Thread.NORM_PRIORITY, namePrefix, false);
    }

    /**
     * Creates a {@link RxThreadFactory} with the given priority and name
     * prefix. and allows creating {@link CustomThread} instances
     * instead of regular {@link Thread} instances.
     *
     * @param priority the priority of the threads created by this factory
     * @param namePrefix the name prefix to use for all threads created by this factory
     * @param custom if true, {@link CustomThread} instances are created
     */
    public RxThreadFactory(int priority, String namePrefix, boolean custom) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.custom = custom;
    }

    @Override
    public Thread newThread(Runnable r) {
        // The factory is its own counter. incrementAndGet keeps names unique across concurrent
        // calls, starting at 1: prefix "worker" yields "worker-1", then "worker-2".
        String name = namePrefix + '-' + this.incrementAndGet();
        Thread t;

        if (custom) {
            t = new CustomThread(name, r);
        } else {
            t = new Thread(r, name);
        }
        // Priority and daemon flag apply to both thread kinds. Daemon threads do not keep the JVM
        // alive.
        t.setPriority(priority);
        t.setDaemon(true);
        return t;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.appendAll(new StringBuilder("RxThreadFactory["), namePrefix, "]");
    }
}
