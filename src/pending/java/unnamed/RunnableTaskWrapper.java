/*
 * Adapts a Runnable into a task future so running it records any failure on the future.
 */
package unnamed;

public final class RunnableTaskWrapper extends AbstractTaskFuture implements Runnable {

    public final Runnable task;

    public RunnableTaskWrapper(Runnable runnable) {
        if (runnable == null) {
            throw new NullPointerException();
        }
        this.task = runnable;
    }

    @Override
    public final String pendingToString() {
        return "task=[" + this.task + "]";
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable th) {
            setException(th);
            throw th;
        }
    }
}
