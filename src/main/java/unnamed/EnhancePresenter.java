/*
 * Runs a cloud enhance job on an image and applies the returned result path to the editing item's
 * ToolsProperty, which the fragment redraws and offers for before/after comparison. startEnhance
 * takes one of two routes: an RxJava stream when the graphic item is rendering, otherwise an
 * upload through processor's CloudAiTaskOperator. A finished result is wrapped in pendingAction
 * and applied only when runPendingAction finds toolsProperty set and canUseFunction allows it.
 * restoreInstanceState creates processor, so it must run before saveState, destroy, resetEnhance
 * or the upload route. Every status change shown is passed to the fragment through
 * onAdStateChange.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import lornenor.pictureeditor.photoeditor.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class EnhancePresenter extends AbstractEditPresenter implements EditStateListener {
    /**
     * Non-pro users may use a function only if it is in this set or the item is rendering; it
     * starts empty.
     */
    public final HashSet supportedFunctions;
    /**
     * Function name sent with the upload and used as the key in resultsByFunction; starts as
     * "enhance_portrait".
     */
    public String currentFunction;
    /**
     * Created in restoreInstanceState; saveState, destroy, resetEnhance and the upload route
     * dereference it.
     */
    public PhotoEditComponent processor;
    /**
     * The editing item's drawParams, set by onRenderResult or corrected by applyResult; while it
     * is null, a queued result waits in pendingAction.
     */
    public ToolsProperty toolsProperty;

    /**
     * Last non-empty result path per function name; empty paths are never stored.
     */
    public final HashMap resultsByFunction;
    /**
     * Holds the Rx observer so that destroy's clear() can dispose a running job.
     */
    public final DisposableContainer taskTracker;

    /**
     * -3 while a job runs and blocks a second startEnhance, -2 after a reset, -1 after a network
     * failure; only 1 survives a restore.
     */
    public int status;
    /**
     * Work waiting for toolsProperty and access; it runs at most once and is then cleared.
     */
    public Runnable pendingAction;
    /**
     * Observer of the rendering-route job; saveState treats the job as running until this is
     * disposed.
     */
    public LambdaObserver task;
    public String lastRequest;

    /**
     * Cleared by startEnhance and onEditTaskStart; onRenderResult passes its negation as
     * runPendingAction's checkAccess flag.
     */
    public boolean timingStarted = false;
    /**
     * Five timing slots: onEditTaskStart reads slots 0 to 2, writes 3 and 4, hands on 1 to 4 and
     * then zeroes all of them.
     */
    public final long[] timings = new long[5];
    /**
     * Maps each bundled sample input name to its prepared result path.
     */
    public final HashMap sampleResults = new HashMap(4);

    public EnhancePresenter(final EnhanceFragment enhanceFragment) {
        super(enhanceFragment);
        this.supportedFunctions = new HashSet(4);
        this.currentFunction = "enhance_portrait";
        this.resultsByFunction = new HashMap(4);
        this.taskTracker = new DisposableContainer(0);
        this.sampleResults.put((Object) "sample_enhance_01.jpg", (Object) "aitool/enhance/sample/sample_enhance_result_01.jpg");
        this.sampleResults.put((Object) "sample_enhance_02.jpg", (Object) "aitool/enhance/sample/sample_enhance_result_02.jpg");
    }

    @Override
    public final boolean isMattingSupported() {
        return false;
    }

    /**
     * "isTaskMaking" records whether a job is still running, asked of the Rx observer on the
     * rendering route and of the cloud controller otherwise, matching the two routes in
     * startEnhance.
     */
    @Override
    public final void saveState(final Bundle state) {
        super.saveState(state);

        if (this.graphicItem.mIsRendering) {
            boolean taskRunning;
            if (this.task != null && !this.task.isDisposed()) {
                taskRunning = true;
            } else {
                taskRunning = false;
            }
            state.putBoolean("isTaskMaking", taskRunning);
        } else {
            state.putBoolean("isTaskMaking", this.processor.controller.isTaskRunning());
        }
        state.putInt("mStatus", this.status);
    }

    @Override
    public final int getSourceType() {
        return 0;
    }

    @Override
    public final void onLoadingChanged(final boolean enabled) {
    }

    @Override
    public final void setMaskEnabled(final boolean maskEnabled) {
        super.setMaskEnabled(maskEnabled);
        // The compare view is hidden while the mask is shown and shown again when the mask is
        // turned off.
        ViewUtils.setVisible(((EnhanceFragment) this.view).compareView, !maskEnabled);
    }

    @Override
    public final void restoreInstanceState(final Intent intent, final Bundle bundle, final Bundle bundle2) {
        super.restoreInstanceState(intent, bundle, bundle2);
        GraphicsContextManager.getInstance(this.context).addListener(this);
        // Only a saved status of 1 is kept; any other, such as -3 for a job cut short, becomes -2,
        // so the page never comes back in a running state with no job behind it. Without a saved
        // bundle, status keeps its default 0.
        if (bundle2 != null) {
            this.status = bundle2.getInt("mStatus");
            if (this.status != 1) {
                this.status = -2;
            }
        }

        final ViewRef viewRef = this.view;
        ((EnhanceFragment) viewRef).onAdStateChange(this.status);

        // The controller is bound to the fragment's lifecycle, and its status updates go to a
        // TaskDispatcher2 built with this presenter.
        this.processor = new PhotoEditComponent(this.context, ((EnhanceFragment) viewRef).getLifecycle());
        final PhotoEditComponent processor = this.processor;

        processor.controller.statusListener = new TaskDispatcher2(16, this);
    }

    @Override
    public final void destroy() {
        // destroyed is set first so a render callback arriving during teardown is ignored; tracked
        // Rx work is disposed, cloud tasks cancelled and the status listener dropped, all before
        // super.destroy.
        this.destroyed = true;
        this.taskTracker.clear();
        final CloudAiTaskOperator controller = this.processor.controller;
        controller.cancelTasks();
        controller.statusListener = null;
        super.destroy();
        GraphicsContextManager.getInstance(this.context).removeListener(this);
    }

    /**
     * Clearing pendingAction first means a result that lands after a reset is never applied. The
     * controller's task is completed under "enhance_portrait" whatever currentFunction holds.
     */
    public final void resetEnhance(final boolean hideProgress) {
        this.pendingAction = null;
        this.processor.controller.completeTask("enhance_portrait");
        this.status = -2;
        final EnhanceFragment enhanceFragment = (EnhanceFragment) this.view;
        enhanceFragment.onAdStateChange(-2);

        if (hideProgress) {
            enhanceFragment.updateProgress(false);
        }
    }

    /**
     * Re-reads the primary item on each visible render so toolsProperty follows the current
     * editing item, then flushes a queued result and sets the compare state from whether a result
     * path exists.
     */
    @Override
    public final void onRenderResult(final boolean visible) {
        if (visible && !this.destroyed) {
            this.graphicItem = (ContainerItem) this.serviceState.primary;
            final GridImageItem editingGridItem = this.graphicItem.getEditingGridItem();

            if (editingGridItem != null) {
                this.toolsProperty = editingGridItem.drawParams;
                this.runPendingAction(!this.timingStarted);
                final ViewRef viewRef = this.view;
                final boolean hasResult = !TextUtils.isEmpty((CharSequence) this.toolsProperty.resultPath);
                ((EnhanceFragment) viewRef).updateCompareView(hasResult);
            } else {
                // The editing item is not ready yet; retry shortly
                Single.timer(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((io.reactivex.SingleObserver) new ImageEditorHolder(20, this));
            }
        }
    }

    /**
     * With checkAccess false the access check is skipped. The action runs only when toolsProperty
     * is set; otherwise it stays queued for the next call.
     */
    public final void runPendingAction(final boolean checkAccess) {
        if (!checkAccess || this.canUseFunction(this.currentFunction)) {
            final Runnable pendingAction = this.pendingAction;
            if (pendingAction != null && this.toolsProperty != null) {
                pendingAction.run();
                this.pendingAction = null;
            }
        }
    }

    /**
     * Pro users always pass. Others pass while the item is rendering, or when the function is
     * non-null and in supportedFunctions; a null function on a non-rendering item fails.
     */
    public final boolean canUseFunction(final String function) {
        final BillingHelper instance = BillingHelper.getInstance(this.context);
        final boolean locked = !instance.isPro();
        boolean usable = true;
        if (locked) {
            final ContainerItem graphicItem = this.graphicItem;
            if ((graphicItem == null || !graphicItem.mIsRendering) && (function == null || !this.supportedFunctions.contains(function))) {
                usable = false;
            }
        }
        return usable;
    }

    /**
     * Whole seconds are taken by truncation, then the first bucket whose bound is not exceeded
     * wins: 12345 ms gives 12 s and "15", 5999 ms gives 5 s and "5", 30999 ms gives "30", 31000 ms
     * gives "LT". Negative input falls in "5".
     */
    public static String toDurationBucket(final long millis) {
        final long seconds = millis / 1000L;
        if (seconds <= 5L) {
            return "5";
        }
        if (seconds <= 10L) {
            return "10";
        }
        if (seconds <= 15L) {
            return "15";
        }
        if (seconds <= 20L) {
            return "20";
        }
        if (seconds <= 30L) {
            return "30";
        }
        return "LT";
    }

    /**
     * Without toolsProperty the result is only logged and dropped. An empty path clears the stored
     * result and turns the compare state off, though the compare view itself is still made
     * visible.
     */
    public final void applyResult(final String resultPath) {
        if (this.toolsProperty == null) {
            Logger2.error("EnhancePresenter", "onChangeResult: mToolsProperty==null", new IllegalStateException("mToolsProperty==null"));
        } else {
            final GridImageItem editingGridItem = (this.graphicItem = (ContainerItem) this.serviceState.primary).getEditingGridItem();
            // If the editing item's drawParams is a different object, the mismatch is reported and
            // the result is written to the item's current one instead.
            if (editingGridItem != null && editingGridItem.drawParams != this.toolsProperty) {
                Analytics.recordException(new IllegalStateException("mToolsProperty!=editingGridItem.mToolsProperty"), null, "");
                Logger2.warn("EnhancePresenter", "onChangeResult: mToolsProperty!=editingGridItem.mToolsProperty");
                this.toolsProperty = editingGridItem.drawParams;
            }
            this.toolsProperty.resultPath = resultPath;
            if (!TextUtils.isEmpty((CharSequence) resultPath) && !TextUtils.isEmpty((CharSequence) this.currentFunction)) {
                this.resultsByFunction.put((Object) this.currentFunction, (Object) resultPath);
            }
            final ViewRef viewRef = this.view;
            final boolean hasResult = !TextUtils.isEmpty((CharSequence) resultPath);
            final EnhanceFragment enhanceFragment = (EnhanceFragment) viewRef;
            enhanceFragment.updateCompareView(hasResult);
            ViewUtils.setVisible(enhanceFragment.compareView, true);
            ((ToolsBaseFragment) viewRef).refreshSurface();
        }
    }

    /**
     * Applies only when a result exists and the value moves by at least 0.001: going from 0.5 to
     * 0.5005 is ignored, going to 0.502 redraws.
     */
    public final void setIntensity(final float intensity) {
        if (this.toolsProperty != null && !TextUtils.isEmpty((CharSequence) this.toolsProperty.resultPath) && !(Math.abs(this.toolsProperty.intensity - intensity) < 0.001f)) {
            this.toolsProperty.intensity = intensity;
            ((ToolsBaseFragment) this.view).refreshSurface();
        }
    }

    public final void onEditTaskStart(final String resultPath) {
        this.timingStarted = false;
        final long currentTimeMillis = System.currentTimeMillis();
        final long[] timings = this.timings;
        // Slot 4 becomes the time since slot 0, and slot 3 what is left after subtracting slots 1
        // and 2: start 1000, now 9000, slot 1 2000 and slot 2 1500 give slot 4 8000 and slot 3
        // 4500.
        timings[3] = (timings[4] = currentTimeMillis - timings[0]) - timings[1] - timings[2];

        // The copy of slots 1 to 4 is taken before the fill below, so the queued action keeps
        // these figures even if it runs later.
        final long[] copy = Arrays.copyOfRange(timings, 1, timings.length);
        if (timings[1] >= 0L) {
            Analytics.logEvent("UseEnhance_Success");
        }
        this.pendingAction = new TaskRunnable(15, this, resultPath, copy);
        this.runPendingAction(true);
        Arrays.fill(timings, 0L);
    }

    public final void startEnhance(final String imagePath) {
        this.timingStarted = false;
        Logger2.log(3, "EnhancePresenter", "startFunction: ");

        // A second call while status is -3 returns here, so only one job runs at a time.
        if (this.status == -3) {
            return;
        }
        this.status = -3;

        final ViewRef viewRef = this.view;
        ((EnhanceFragment) viewRef).onAdStateChange(this.status);
        final EnhanceFragment enhanceFragment = (EnhanceFragment) viewRef;
        enhanceFragment.getProgressFragment().setProgress(0);
        final EnhanceFragment enhanceFragment2 = (EnhanceFragment) this.view;
        enhanceFragment2.updateProgress(true);
        ((EnhanceFragment) this.view).getProgressFragment().setStep(0);

        if (this.graphicItem.mIsRendering) {
            // On the rendering route, no network ends the start at once with a toast, status -1
            // and the progress hidden.
            if (!StringUtils.isNetworkAvailable(this.context)) {
                CommonUtils.showCenterToast(0, this.context.getString(R.string.hair_loading_failed));

                int status = -1;
                this.status = status;
                final ViewRef viewRef2 = this.view;
                ((EnhanceFragment) viewRef2).onAdStateChange(status);
                ((EnhanceFragment) viewRef2).updateProgress(false);
                return;
            }

            EnhanceTask enhanceTask = new EnhanceTask(this, imagePath);
            // Work is subscribed on the io scheduler and its results are observed on the main
            // thread.
            Observable stream = (new ObservableCreator(1, enhanceTask)).build().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

            UpdateCallback updateCallback = new UpdateCallback(5, this);
            EnhanceTask enhanceTask2 = new EnhanceTask(this, imagePath);
            Action emptyAction = Functions.EMPTY_ACTION;

            // LambdaObserver takes onNext, onError, onComplete and onSubscribe in that order, so
            // the second EnhanceTask receives errors and completion does nothing.
            LambdaObserver observer = new LambdaObserver(updateCallback, enhanceTask2, emptyAction, Functions.emptyConsumer());
            stream.subscribe(observer);

            this.task = observer;
            // Keeping the observer in both places lets saveState test it and destroy dispose it.
            this.taskTracker.add(observer);
        } else {

            PhotoEditComponent photoEditComponent = this.processor;

            CloudAiTaskOperator photoEditController = photoEditComponent.controller;

            String function = currentFunction;

            // Only "gfpgan" is renamed: in a non-release build with the
            // "server_environment_enhance" preference set it becomes "gfpgan-test"; other names go
            // to the upload unchanged.
            if ("gfpgan".equals(function)) {
                if (!ObjectsUtil.isRelease && Preferences.getBoolean("server_environment_enhance")) {
                    function = "gfpgan-test";
                } else {
                    function = "gfpgan";
                }
            }

            FaceDetectionResult faceDetectionResult = new FaceDetectionResult(function);
            photoEditController.uploadFile(faceDetectionResult, imagePath);
        }
    }

    /**
     * The cancel event is logged only when timing slot 1 is non-negative, the same test used for
     * the success event.
     */
    public final void onCancelClicked(final boolean hideProgress) {
        Logger2.log(3, "EnhancePresenter", "click cancelTask: ");

        final long[] timings = this.timings;
        if (timings[1] >= 0L) {
            Analytics.logEvent("UseEnhance_Cancel");
        }
        this.resetEnhance(hideProgress);
    }

    /** Set by destroy: a render result arriving later is ignored. */
    public boolean destroyed;

    /** The compare button's hold state. */
    private final ResultCompareTouch compareTouch = new ResultCompareTouch();

    /** Compare button: see ResultCompareTouch. */
    public final boolean handleTouch(android.view.MotionEvent event, android.view.View v) {
        // toolsProperty may still be null here before the first render result.
        return this.compareTouch.handleTouch(event, v, this.toolsProperty, (ToolsBaseFragment) this.view);
    }

    /** The cloud result becomes the shown result (TaskRunnable kind 15, the queued success). */
    public final void setResultPath(final String resultPath) {
        this.applyResult(resultPath);
    }
}
