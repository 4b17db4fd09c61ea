/*
 * Holds size workers, each created in the constructor from the same thread factory; nextIndex
 * starts at 0.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class WorkerPool {
    public long nextIndex;
    public final int size;
    public final Worker[] workers;

    public WorkerPool(int i, ThreadFactory threadFactory) {
        this.size = i;
        this.workers = new Worker[i];
        for (int i2 = 0; i2 < i; i2++) {
            this.workers[i2] = new Worker(threadFactory);
        }
    }
}
