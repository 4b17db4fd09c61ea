/*
 * Turns each TransferProgress into a fraction of the total for a ProgressListener.
 */
package unnamed;

public final class ProgressReporter implements Consumer2 {
    public final Runnable startAction;
    public final ProgressListener progressSink;

    public ProgressReporter(Runnable startAction, ProgressListener progressSink) {
        this.startAction = startAction;
        this.progressSink = progressSink;
    }

    @Override
    public final void accept(Object obj) {
        TransferProgress progress = (TransferProgress) obj;
        // startAction runs on every event with bytes transferred, not only once. For example, 250
        // of 1000 bytes runs it and then reports 0.25.
        if (progress.transferred > 0) {
            this.startAction.run();
        }
        ((ProgressListener) this.progressSink).onProgress((double) progress.transferred / progress.task.totalBytes);
    }
}
