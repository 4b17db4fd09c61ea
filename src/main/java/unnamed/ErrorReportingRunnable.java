/*
 * Runs a delegate and reports its failure to the ResultFuture held in holder.target, with mode
 * choosing the rest. Mode 0 fails the future and rethrows. Mode 1 fails it and swallows the
 * exception. Any other mode also completes the future with null when the delegate returns
 * normally.
 */
package unnamed;

public final class ErrorReportingRunnable implements Runnable {

    public final Runnable delegate;
    public final ImageEditorHolder holder;
    public final int mode;

    public ErrorReportingRunnable(final Runnable delegate, final ImageEditorHolder holder, final int mode) {
        this.mode = mode;
        this.delegate = delegate;
        this.holder = holder;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final ImageEditorHolder holder = this.holder;
        final Runnable delegate = this.delegate;
        switch (mode) {
            case 0: {
                try {
                    delegate.run();
                } catch (Exception e) {
                    ((ResultFuture) holder.target).setException(e);
                    // The exception is rethrown only after the future is failed, so both the
                    // future and the running thread see it.
                    throw e;
                }
                break;
            }
            case 1: {
                try {
                    delegate.run();
                } catch (Exception ex) {
                    ((ResultFuture) holder.target).setException(ex);
                }
                break;
            }
            default: {
                final ResultFuture future = (ResultFuture) holder.target;
                try {
                    delegate.run();
                    future.set(null);
                } catch (Exception ex2) {
                    future.setException(ex2);
                }
                break;
            }
        }
    }
}
