package unnamed;

public abstract class ww6 {
    public static final ThreadLocal a = new ThreadLocal<>();

    /**
     * Each thread lazily gets its own k70, bound to that thread.
     */
    public static f62 a() {
        ThreadLocal local = ww6.a;
        f62 loop = (f62) local.get();
        if (loop == null) {
            loop = new k70(Thread.currentThread());
            local.set(loop);
        }
        return loop;
    }
}
