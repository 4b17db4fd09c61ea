package unnamed;

import androidx.lifecycle.SavedStateHandle;

/**
 * View model of the image editor (ImageEditActivity), shared with its tool panels. It counts the
 * taps on the history, undo and redo buttons of one editing session; the counts are saved with
 * the activity's state and logged as buckets when the picture is saved.
 */
public final class RecommendState extends RenderViewModel {
    public final EventCounter counter;
    public final EventCounter savedState;
    public int historyClickCount;
    public int undoClickCount;
    public int redoClickCount;
    /** How often the AI beauty screen was opened; auto beauty runs on the first opening only. */
    public int openAiBeautyCount;
    /** The auto-beauty hint was closed (saved as "mRemindAutoAiBeautyClosed"). */
    public boolean remindClosed;

    public RecommendState(SavedStateHandle handle) {
        this.counter = new EventCounter(handle);
        this.savedState = this.counter;
        this.historyClickCount = this.counter.getCount("mClickHistoryBtnCount");
        this.undoClickCount = this.counter.getCount("mClickUndoBtnCount");
        this.redoClickCount = this.counter.getCount("mClickRedoBtnCount");
        this.openAiBeautyCount = this.counter.getCount("mOpenAiBeautyCount");
    }

    /** The auto-jump (the function the editor was opened for) has run in this editing session. */
    public boolean autoJumpShown;

    /**
     * Runs the editor's auto-jump once the picture has loaded (PurchaseRunnable kind 1:
     * ImageEditActionRunnable kind 5 opens the selected function), and only once per editing
     * session: a reload after a configuration change keeps this view model and does not open the
     * function again. The action runs on the main thread.
     */
    public final void showIfNeeded(android.app.Activity activity, Runnable action) {
        if (this.autoJumpShown) {
            return;
        }
        this.autoJumpShown = true;
        activity.runOnUiThread(action);
    }
}
