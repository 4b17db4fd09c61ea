/*
 * Creates threads that all carry the same name and daemon flag. When priority is 0, creation goes
 * to Util.b with the name, daemon flag and runnable, and its result is returned. Any other value
 * builds a plain Thread directly and sets its daemon flag.
 */
package unnamed;

import com.applovin.shadow.okhttp3.internal.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final boolean daemon;
    public final int priority;

    public NamedThreadFactory(int priority, String threadName, boolean daemon) {
        this.priority = priority;
        this.threadName = threadName;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.priority) {
            case 0:
                return Util.b(this.threadName, this.daemon, runnable);

            default: {
                Thread thread = new Thread(runnable, this.threadName);
                thread.setDaemon(this.daemon);
                return thread;
            }
        }
    }
}
