package unnamed;

/**
 * Runs one of the fixed two-argument calls, chosen by kind (the app's kinds only):
 * 3 - SerialExecutor's queued task: runs the task, then lets the executor take the next one;
 * 13 - the sticker PipPresenter loaded on its worker (MultiTaskRunnable 11), handed back to the
 * presenter on the handler's thread as a successful result (RunnableTask 3 reports the failure).
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    /**
     * The flag only tells this constructor apart; no kind reads it.
     */
    public SwitchRunnable(int kind, Object owner, Object argument, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                SerialExecutor executor = (SerialExecutor) this.owner;
                // The next task is taken even when this one throws.
                try {
                    ((Runnable) this.argument).run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            case 13:
                PipPresenter.handleResult((PipPresenter) ((MultiTaskRunnable) this.owner).owner, true, (EditableSticker) this.argument);
                return;
            default:
                return;
        }
    }
}
