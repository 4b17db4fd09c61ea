package unnamed;

import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.BlockingEventLoop;

public abstract class ww6 {
    public static final ThreadLocal a = new ThreadLocal<>();

    /**
     * Each thread lazily gets its own k70, bound to that thread.
     */
    public static EventLoop a() {
        ThreadLocal local = ww6.a;
        EventLoop loop = (EventLoop) local.get();
        if (loop == null) {
            loop = new BlockingEventLoop(Thread.currentThread());
            local.set(loop);
        }
        return loop;
    }
}
