// Stand-in for OkHttp (RealConnectionPool) internals that MultiTypeHolder2 case 13 names; nothing in the app creates that case.
package unnamed;

import java.util.concurrent.TimeUnit;

/** A connection pool: how many idle connections it keeps, and for how long. */
public final class gp5 {
    public final mr6 taskRunner;
    public final int maxIdleConnections;
    public final long keepAliveDurationNs;

    public gp5(mr6 taskRunner, int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        if (keepAliveDuration <= 0) {
            throw new IllegalArgumentException("keepAliveDuration <= 0: " + keepAliveDuration);
        }
        this.taskRunner = taskRunner;
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveDurationNs = timeUnit.toNanos(keepAliveDuration);
    }
}
