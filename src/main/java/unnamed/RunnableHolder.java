package unnamed;

/** Holds a pending action that TaskDispatchRunnable kind 19 runs once and then clears. */
public final class RunnableHolder {
    public Runnable runnable;

    public RunnableHolder(Runnable runnable) {
        this.runnable = runnable;
    }
}
