package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bravonex.pridavio.data.itembean.expand.ExpandJob;
import com.bravonex.pridavio.data.itembean.expand.ExpandRecordChain;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Presenter of the expand screen (ExpandFragment), written from its callers: it holds the screen's
 * view model (the record chain of expand properties), the running expand job, and the daily count
 * of free expands (3 a day for non-pro users).
 */
public final class ExpandPresenter extends BasePresenter {
    /** Free expands a non-pro user gets per day. */
    public static final int FREE_USES_PER_DAY = 3;
    private static final String KEY_FREE_USES_DAY = "expand_free_uses_day";
    private static final String KEY_FREE_USES_COUNT = "expand_free_uses_count";

    public final AiExpandViewModel viewModel;
    /** The application context (ExpandActionListener's name for context). */
    public final android.content.ContextWrapper mContext;
    /** ExpandActionListener's name for the view model (the record history of expand properties). */
    public final AiExpandViewModel mRecordHistory;
    public final LifecycleOwner lifecycleOwner;
    /** The running (or last) expand job; null before the first start. */
    public ExpandJob mExpandJob;
    /** Cloud AI component of the running job (its controller is the CloudAiTaskOperator). */
    public PhotoEditComponent aiTool;
    /** Start of the current upload, for the timing report (StorageConfigManager sets it). */
    public long startTime;
    /** The continuation a task-callback style upload resumes with its result (StorageConfigManager's onTaskSuccess/onTaskFailed); the job itself runs as a coroutine, so it stays null. */
    public kotlin.coroutines.Continuation taskCallback;
    /** True while the compare button is held and the original is shown. */
    public boolean showingOrigin;
    /** Path of the image being expanded (the feedback report sends it). */
    public String sourcePath;

    public ExpandPresenter(ExpandView view, AiExpandViewModel viewModel, LifecycleOwner lifecycleOwner) {
        super(view);
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.mContext = context;
        this.mRecordHistory = viewModel;
    }

    public ExpandJob getCurrentJob() {
        return mExpandJob;
    }

    /** Cancels any running job and makes job the current one, and runs it (launchExpandJob). */
    public void startJob(ExpandJob job) {
        ExpandJob old = mExpandJob;
        if (old != null && old != job) {
            old.cancelTask(null);
        }
        mExpandJob = job;
        startTime = System.currentTimeMillis();
        ExpandPresenterTasksKt.launchExpandJob(this, job);
    }

    /**
     * Undo (true) moves the chain to its previous record, redo (false) to its next one; at either
     * end nothing changes.
     */
    public void showOriginal(boolean undo) {
        ExpandRecordChain chain = (ExpandRecordChain) viewModel.chainStore.getValue();
        if (chain == null) {
            return;
        }
        ExpandRecordChain target = undo ? chain.getMPre() : chain.getMNext();
        if (target != null) {
            viewModel.chainStore.setValue(target);
        }
    }

    /**
     * Seek bar percent (100..200): the editing property's zoom is its inverse (125 -> 0.8, as
     * ImageTransform.setRatio and scaleToPercent count it); the chain is written back and the
     * change emitted.
     */
    public void setExpandPercent(int percent) {
        ExpandRecordChain chain = (ExpandRecordChain) viewModel.chainStore.getValue();
        if (chain == null || percent <= 0) {
            return;
        }
        ImageTransform editing = chain.getMEditingProperty().copy();
        editing.zoom = 100.0F / percent;
        chain.setMEditingProperty(editing);
        AiExpandViewModel.applyEditingProperty(viewModel, 3);
    }

    /** Compare button: the original shows while it is held down. */
    public boolean handleTouch(MotionEvent event, View v) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                showingOrigin = true;
                v.setPressed(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                showingOrigin = false;
                v.setPressed(false);
                return true;
            default:
                return true;
        }
    }

    @Override
    public void destroy() {
        ExpandJob job = mExpandJob;
        if (job != null) {
            job.cancelTask(null);
        }
        super.destroy();
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** Free expands left today (0..3). */
    public static int getFreeUsesCount() {
        if (!today().equals(Preferences.getString(KEY_FREE_USES_DAY, ""))) {
            return FREE_USES_PER_DAY;
        }
        return Math.max(0, FREE_USES_PER_DAY - Preferences.getInt(KEY_FREE_USES_COUNT, 0));
    }

    /** Counts one free expand used today. */
    public static void consumeFreeUse() {
        String day = today();
        int used = day.equals(Preferences.getString(KEY_FREE_USES_DAY, ""))
                ? Preferences.getInt(KEY_FREE_USES_COUNT, 0) : 0;
        Preferences.putString(KEY_FREE_USES_DAY, day);
        Preferences.putInt(KEY_FREE_USES_COUNT, used + 1);
    }

    /** The cloud task of the running expand request (requestExpand replaces it; a failed run stops it). */
    public CloudAiTaskOperator uploadTask;

    /** The expand run's log (tags UtLog, ExpandPresenter). */
    public final ToolLogger logger = MiscUtils.createWithTags(java.util.Collections.<String>emptySet(), this);

    /** The current expand job (ToolTaskContinuation's name for mExpandJob): only its run may dismiss the progress page. */
    public ExpandJob getTaskId() {
        return mExpandJob;
    }

    /** A failed expand request, with the server's error code. */
    public static final class ExpandTaskException extends Exception {
        public final int errorCode;

        public ExpandTaskException(int errorCode, String message) {
            super(message);
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }
}
