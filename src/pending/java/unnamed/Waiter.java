package unnamed;

public final class Waiter {
    /**
     * Shared marker built with the int constructor, so it never records a thread.
     */
    public static final Waiter sentinel = new Waiter(0);
    public volatile Thread thread;
    public volatile Waiter next;

    public Waiter() {
        // Stores the creating thread in this waiter.
        BaseFuture.atomicHelper.putThread(this, Thread.currentThread());
    }

    // Creates a waiter without recording the current thread.
    public Waiter(int marker) {
    }
}
