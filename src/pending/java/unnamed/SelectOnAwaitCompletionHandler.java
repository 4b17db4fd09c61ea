/*
 * When its job completes, reads the job's state through ju3.a. An ExceptionalState is passed on
 * unchanged; any other state is unwrapped first. The job and the result then go to the select
 * sink.
 */
package unnamed;

public final class SelectOnAwaitCompletionHandler extends BaseCallback {
    public final CompletionSink select;
    public final ju3 job;

    public SelectOnAwaitCompletionHandler(ju3 job, CompletionSink select) {
        this.job = job;
        this.select = select;
    }

    @Override // unnamed.BaseCallback
    public final boolean handlesCancellation() {
        // Returning false asks not to be called for cancellation alone.
        return false;
    }

    @Override // unnamed.BaseCallback
    public final void onCompletion(Throwable th) {
        Object result;
        Object state = ju3.a.get(this.job);
        if (state instanceof ExceptionalState) {
            result = state;
        } else {
            result = AppHelpers.unwrapValue(state);
        }
        this.select.complete(this.job, result);
    }
}
