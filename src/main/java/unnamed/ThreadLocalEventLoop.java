/*
 * Hands each calling thread a coroutine event loop kept in a thread-local slot.
 */
package unnamed;

import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.BlockingEventLoop;

public abstract class ThreadLocalEventLoop {
    /**
     * Raw ThreadLocal whose values are cast to EventLoop when read.
     */
    public static final ThreadLocal ref = new ThreadLocal<>();

    /**
     * Each thread lazily gets its own BlockingEventLoop, bound to that thread.
     */
    public static EventLoop getEventLoop() {
        ThreadLocal local = ThreadLocalEventLoop.ref;
        EventLoop loop = (EventLoop) local.get();
        if (loop == null) {
            loop = new BlockingEventLoop(Thread.currentThread());
            local.set(loop);
        }
        return loop;
    }
}
