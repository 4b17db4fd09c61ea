/*
 * Queued task whose runOnce does one of three jobs, chosen by kind, and returns a delay. Kind 0
 * trims a JournalCache and rebuilds its journal when required, returning -1. Kind 1 evicts at most
 * one idle connection from an IdleConnectionPool and returns nanoseconds until the next useful
 * check, or -1. Any other kind invokes a CounterListener once and returns -1.
 */
package unnamed;

import java.io.IOException;

public final class CleanupTask extends QueuedTask {
    public final int kind;
    public final Object target;

    public CleanupTask(String name, CounterListener action) {
        super(name);
        // This constructor always selects the CounterListener branch.
        kind = 2;
        target = action;
    }

    @Override
    public final long runOnce() {
        int i = kind;
        switch (i) {
            case 0:
                JournalCache cache = (JournalCache) target;
                // All cache checks and edits run under the cache's monitor; nothing happens if it
                // is uninitialized or already closed.
                synchronized (cache) {
                    if (cache.initialized) {
                        if (!cache.closed) {
                            try {
                                cache.trimToSize();
                            } catch (IOException e) {
                                // A trim failure is recorded in trimFailed and does not stop the
                                // journal rebuild check that follows.
                                cache.trimFailed = true;
                            }
                            try {
                                if (cache.journalRebuildRequired()) {
                                    cache.rebuildJournal();
                                    // A freshly rebuilt journal has no redundant entries, so the
                                    // count restarts at zero.
                                    cache.redundantOpCount = 0;
                                }
                            } catch (IOException e2) {
                                cache.rebuildFailed = true;
                                BufferedOutput writer = cache.journalWriter;
                                if (writer != null) {
                                    IoUtils.closeQuietly(writer);
                                }
                                // After a failed rebuild the old writer is closed and replaced by
                                // a BufferedOutput over a DiscardingSink, so journalWriter is
                                // never left pointing at the failed writer.
                                cache.journalWriter = new BufferedOutput(new DiscardingSink());
                            }
                        }
                    }
                }
                return -1L;
            case 1:
                IdleConnectionPool pool = (IdleConnectionPool) target;
                long nanoTime = System.nanoTime();
                long idleCutoff = nanoTime - pool.keepAliveNanos;
                long earliestIdleAt = Long.MAX_VALUE;
                PooledConnection evictable = null;
                PooledConnection earliestIdle = null;
                // Starting at idleCutoff + 1 means only connections idle since idleCutoff or
                // earlier, that is for at least keepAliveNanos, can become evictable, and the
                // oldest of them wins.
                long longestIdleAt = idleCutoff + 1;
                int inUseCount = 0;
                int idleCount = 0;
                for (Object element : pool.connections) {
                    PooledConnection connection = (PooledConnection) element;
                    synchronized (connection) {
                        // countActiveCalls runs under the connection's lock; any connection with
                        // an active call counts as in use and is never chosen.
                        if (pool.countActiveCalls(connection, nanoTime) > 0) {
                            inUseCount++;
                        } else {
                            idleCount++;
                            long idleAt = connection.idleAtNanos;
                            if (idleAt < longestIdleAt) {
                                evictable = connection;
                                longestIdleAt = idleAt;
                            }
                            // earliestIdle tracks the oldest idle connection of any age, for the
                            // case where too many are idle.
                            if (idleAt < earliestIdleAt) {
                                earliestIdle = connection;
                                earliestIdleAt = idleAt;
                            }
                        }
                    }
                }
                if (evictable == null) {
                    // Example: with maxIdleConnections 5 and 6 idle connections, none past
                    // keep-alive, the oldest idle one is still evicted.
                    if (idleCount > pool.maxIdleConnections) {
                        longestIdleAt = earliestIdleAt;
                        evictable = earliestIdle;
                    } else {
                        longestIdleAt = -1;
                    }
                }
                long delay;
                if (evictable != null) {
                    synchronized (evictable) {
                        // Rechecked under the lock: if the connection gained a call or its idle
                        // time changed since the scan, nothing is evicted and 0 is returned.
                        if (!evictable.activeCalls.isEmpty()) {
                            return 0L;
                        }
                        if (evictable.idleAtNanos != longestIdleAt) {
                            return 0L;
                        }
                        // Marking noNewCalls and removing the connection happen under the same
                        // lock as the recheck above.
                        evictable.noNewCalls = true;
                        pool.connections.remove(evictable);
                    }
                    // The socket is closed after the lock is released.
                    SocketUtils.closeQuietly(evictable.socket);
                    if (pool.connections.isEmpty()) {
                        TaskQueueHandle queue = pool.cleanupQueue;
                        // Once the pool is empty, its cleanup queue's tasks are cancelled, and the
                        // queue is rescheduled with its runner when cancelAllTasks returns true.
                        synchronized (queue.runner) {
                            if (queue.cancelAllTasks()) {
                                queue.runner.reschedule(queue);
                            }
                        }
                    }
                    delay = 0L;
                } else {
                    if (earliestIdle != null) {
                        // Example: keepAliveNanos of 300 s with the oldest idle connection idle
                        // since 100 s ago gives a delay of 200 s, when it reaches the limit.
                        delay = (earliestIdleAt + pool.keepAliveNanos) - nanoTime;
                    } else if (inUseCount > 0) {
                        // Only busy connections remain, so the next check comes after one full
                        // keep-alive period.
                        delay = pool.keepAliveNanos;
                    } else {
                        // No connections at all: -1.
                        delay = -1L;
                    }
                }
                return delay;
            default:
                ((CounterListener) target).invoke();
                return -1L;
        }
    }

    /**
     * kind 0 expects a JournalCache target, 1 an IdleConnectionPool and any other value a
     * CounterListener; a mismatched target fails with ClassCastException in runOnce.
     */
    public CleanupTask(int kind, Object target, String name) {
        super(name);
        this.kind = kind;
        this.target = target;
    }

}
