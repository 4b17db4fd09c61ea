package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A MAX load queued on the ad dispatcher (AdConfig2.dispatcher) until the AppLovin SDK is up
 * (MaxInterstitialLoader.load). The dispatcher runs it when it flushes, unless it was cancelled;
 * destroy cancels it and hands it to onCancel, which takes it out of the queue.
 */
public final class CancelableTask {
    public final Function1 onCancel;
    public final LoadTask task;
    public volatile boolean cancelled;

    public CancelableTask(Function1 onCancel, LoadTask task) {
        this.onCancel = onCancel;
        this.task = task;
    }
}
