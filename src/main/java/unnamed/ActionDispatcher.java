/*
 * Routes callbacks from many listener interfaces through one object, whose `kind` picks the branch
 * each callback runs and whose `target` is the object that branch casts and acts on. The cloud
 * task callbacks go in a fixed order: onTaskStart, then onTaskStageTime zero or more times, then
 * onTaskSuccess or onTaskFailed. For kind 10 they share the presenter's `durations` array: the
 * start time is stored first and read back at the end to work out stage and total times. The
 * default branch drives the cutout presenter's progress UI, loading state and error dialogs. Other
 * callbacks forward UI events (touch, seek bar, expand, reset, purchases) to fragments,
 * presenters, adapters or a billing manager.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import com.android.billingclient.api.BillingResult;

import com.android.billingclient.api.PurchasesUpdatedListener;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.LifecycleRegistry;

import com.android.auth.integrity.IntegrityManager;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.data.event.QueryPurchaseEvent;
import com.bravonex.pridavio.data.itembean.adjust.Hsl;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.FragmentBlurBinding;
import com.bravonex.pridavio.databinding.FragmentHslBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageEffectAdapter;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageHslAdapter;
import com.bravonex.pridavio.widget.expand.HorizontalExpandableLayout;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

public final class ActionDispatcher implements ClickAndProgressListener, StoreListener, UpActionListener, PlaybackListener, ContralListener, PurchasesUpdatedListener, HorizontalExpandableLayout.OnExpandListener {
    /**
     * Selects the switch branch in every callback that checks it; callbacks without a switch
     * ignore it.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so it must match what the branch for `kind`
     * expects, or the callback throws ClassCastException when it runs.
     */
    public final Object target;
    /**
     * Builds its own container: kind 17 gets a ConcurrentHashMap with initial capacity 16, and
     * every other kind gets an empty HashSet.
     */
    public ActionDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {

            case 17:
                this.target = new ConcurrentHashMap<>(16);
                break;

            default:
                this.target = new HashSet<>();
                break;
        }
    }
    /**
     * Starts null; being volatile, a value written by one thread is seen by reads on other
     * threads.
     */
    public static volatile ActionDispatcher instance = null;

    @Override
    public void onIndexChanged(int selectedIndex) {
        switch (this.kind) {

            default:
                CollageBgColorFragment2 bgColorFragment = (CollageBgColorFragment2) this.target;
                ImageBgStylePresenter2 bgStylePresenter = (ImageBgStylePresenter2) bgColorFragment.presenter;
                bgStylePresenter.applyColorBg();
                break;
            case 24:
                CollageFreeStyleFrameFragment frameFragment = (CollageFreeStyleFrameFragment) this.target;
                FreeStyleFramePresenter framePresenter = (FreeStyleFramePresenter) frameFragment.presenter;
                ContainerItem graphicsItem = framePresenter.graphicsItem;
                // With no graphics item, only the render request runs.
                if (graphicsItem != null) {
                    graphicsItem.mSlotIndex = framePresenter.selectedIndex;
                }

                frameFragment.requestRender();
                break;
        }
    }

    @Override
    public void onTaskStart(String function) {
        switch (this.kind) {

            default: {
                Logger2.log("ImageCutoutPresenter", "onTaskStart false");
                ((CutoutFragment) ((ImageCutoutPresenter) this.target).view).setProgressDialogVisible(true);
                Analytics.logEvent("UsePreciseCutout_Start");
                break;
            }
            case 10: {
                CartonPresenter cartonPresenter = (CartonPresenter) this.target;
                // Wall-clock start, later subtracted from the finish time in onTaskSuccess to get
                // the total elapsed time.
                cartonPresenter.durations[0] = System.currentTimeMillis();
                String startEvent = HashUtils.concat(new StringBuilder(), cartonPresenter.currentItem.mItemId, "_Start");
                ArrayList trackedEvents = Analytics.resumedPages;
                TextUtils.isEmpty(startEvent);
                break;
            }
        }
    }

    @Override
    public void onTaskStageTime(int taskStatus, long stageTime, String type) {
        switch (this.kind) {

            default: {
                ImageCutoutPresenter cutoutPresenter = (ImageCutoutPresenter) this.target;
                ViewRef cutoutView = cutoutPresenter.view;
                long[] stageDurations = cutoutPresenter.stageTimes;
                Logger2.log("ImageCutoutPresenter", "onImageUploadOrDownloadTime " + stageTime);

                // Cutout branch: statuses 1 and 2 advance the progress stage to match, and status
                // 3 stores its time without a UI change.
                switch (taskStatus) {
                    case 1: {
                        stageDurations[1] = stageTime;
                        ((CutoutFragment) cutoutView).updateProgressStage(1);
                        break;
                    }
                    case 2: {
                        ((CutoutFragment) cutoutView).updateProgressStage(2);
                        break;
                    }
                    case 3: {
                        stageDurations[2] = stageTime;
                        break;
                    }

                }
                break;
            }
            case 10: {
                CartonPresenter cartonPresenter = (CartonPresenter) this.target;
                ViewRef cartonView = cartonPresenter.view;
                long[] durations = cartonPresenter.durations;

                switch (taskStatus) {
                    case 1: {
                        durations[1] = stageTime;
                        ((CartonFragmentBase) cartonView).getProgressDialog().startProgress(1);
                        break;
                    }
                    case 2: {
                        // A positive stage time picks progress step 4, and zero or negative picks
                        // step 2; for example, stageTime 0 leads to startProgress(2).
                        if (stageTime > 0L) {
                            ((CartonFragmentBase) cartonView).getProgressDialog().startProgress(4);
                            break;
                        }

                        ((CartonFragmentBase) cartonView).getProgressDialog().startProgress(2);
                        break;
                    }
                    case 3: {
                        durations[2] = stageTime;
                        break;
                    }

                }
                break;
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        BillingManager2 billingManager = (BillingManager2) this.target;
        billingManager.acknowledgePurchases(purchases);
        ChipSelectionSubscriber listener = billingManager.listener;
        if (listener != null) {
            listener.onPurchaseResult(billingResult, purchases);
            return;
        }

        int billingLogLevel = KeyIndexer.DEFAULT_VALUE;
        Logger2.log("BillingManager", "update purchase failed, listener is null");
    }

    public void onExpandChanged(HorizontalExpandableLayout horizontalExpandableLayout, boolean expanded) {
        // The layout's tag carries its adapter position as an Integer; a null tag becomes -1,
        // which blocks scrolling. Scrolling happens only on expand, never on collapse, and needs a
        // decorator.
        Object tag = horizontalExpandableLayout.getTag();
        int position = tag == null ? -1 : ((int) (((Integer) tag)));
        StorageConfigManager decorator = ((ImageEffectAdapter) this.target).decorator;
        if (decorator != null && expanded) {
            EffectFragment effectFragment = (EffectFragment) decorator.source;
            if (position >= 0) {
                CenterLayoutManager layoutManager = effectFragment.effectLayoutManager;
                int contentMargin = effectFragment.contentMargin;
                // Scrolls so the expanded item sits contentMargin pixels from the start of the
                // list instead of at its edge.
                layoutManager.scrollToPositionWithOffset(position, contentMargin);
            }
        }
    }

    @Override
    public void onFinished2() {
        switch (this.kind) {

            case 24: {
                ((CollageFreeStyleFrameFragment) this.target).colorAdapter.setSelectedPosition(-1);
                return;
            }
            default: {
                CollageBgColorFragment2 bgColorFragment = (CollageBgColorFragment2) this.target;
                bgColorFragment.colorAdapter.setSelectedPosition(-1);
                bgColorFragment.selectColorItem(5, new ColorRvItem("#ff000000"));
                return;
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 15:
                return false;
            default:
               return ((EffectPresenter) ((EffectFragment) target).presenter).handleTouch(event, v);
        }
    }

    @Override
    public void onResetClick() {
        int currentKind = this.kind;
    }

    @Override
    public void onTaskSuccess(int taskStatus, String function, String resultUrl, String cloudUrl) {
        String cleanFunction = function;
        switch (this.kind) {
            case 10: {
                CartonPresenter cartonPresenter = (CartonPresenter) this.target;
                long[] durations = cartonPresenter.durations;
                Logger2.log(3, "CartonPresenter",
                        HashUtils2.concat(LogMessages.taskMessage(taskStatus, "onTaskSuccess: function=", function, ",taskStatus=", ",resultUrl="), resultUrl,
                        ",cloudUrl=", cloudUrl));
                if (function != null) {
                    // Removes the "-test" marker so later steps see the plain function name, for
                    // example "x-test" becomes "x".
                    cleanFunction = function.replace("-test", "");
                }
                // Total is finish minus start, and index 3 is what is left after the two measured
                // stages. Example: start 1000, success 9000, durations[1]=2000, durations[2]=1500
                // gives total 8000 and durations[3]=4500.
                durations[4] = System.currentTimeMillis() - durations[0];
                durations[3] = durations[4] - durations[1] - durations[2];
                // Drops the start timestamp, so stageTimes[0..3] map to durations[1..4], and
                // stageTimes[3] is the total.
                long[] stageTimes = Arrays.copyOfRange(durations, 1, durations.length);
                if (durations[1] >= 0L) {
                    String successEvent = HashUtils.concat(new StringBuilder(), cartonPresenter.currentItem.mItemId, "_Success");
                    ArrayList trackedEvents = Analytics.resumedPages;
                    TextUtils.isEmpty(successEvent);
                }
                String mItemId = cartonPresenter.currentItem.mItemId;
                long uploadTime = stageTimes[0];
                // A negative first stage time skips all stage labels. A zero time skips only the
                // first label but still labels the rest and logs the total.
                if (uploadTime >= 0L) {
                    if (uploadTime > 0L) {
                        String uploadEvent = HashUtils2.builderOf(mItemId, "_").append(CartonPresenter.getShortDurationLabel(stageTimes[0])).toString();
                        ArrayList trackedEvents = Analytics.resumedPages;
                        TextUtils.isEmpty(uploadEvent);
                    }
                    String processEvent = HashUtils2.builderOf(mItemId, "_").append(CartonPresenter.getShortDurationLabel(stageTimes[1])).toString();
                    ArrayList trackedEvents = Analytics.resumedPages;
                    TextUtils.isEmpty(processEvent);
                    TextUtils.isEmpty(mItemId + "_" + CartonPresenter.getDurationLabel(stageTimes[2]));
                    TextUtils.isEmpty(mItemId + "_" + CartonPresenter.getDurationLabel(stageTimes[3]));
                    Analytics.logDuration(cartonPresenter.context, "ProcessTime_Cartoon", stageTimes[3]);
                }

                // The result URL and cleaned function name go through a TaskRunnable stored as the
                // pending action; runPendingAction decides when it runs.
                cartonPresenter.pendingAction = new TaskRunnable(7, this, resultUrl, cleanFunction);
                cartonPresenter.runPendingAction();
                // Zeroed after use so the next task's timing starts from nothing.
                Arrays.fill(durations, 0L);
                return;
            }
            default: {
                Logger2.log("ImageCutoutPresenter", "onTaskSuccess " + resultUrl);
                ImageCutoutPresenter cutoutPresenter = (ImageCutoutPresenter) this.target;
                ViewRef cutoutView = cutoutPresenter.view;
                ((PresenterView2) cutoutView).showLoading(false);
                Analytics.logEvent("UsePreciseCutout_Success");
                // The mask is loaded only while the fragment is still attached; after detaching,
                // only loading is hidden and the event is logged.
                if (((Fragment) cutoutView).isAdded()) {
                    cutoutPresenter.loadSampleMask(resultUrl, false);
                }
                return;
            }
        }
    }

    @Override
    public void onTaskFailed(int taskStatus, int errorCode, String function, String message) {
        switch (this.kind) {
            case 10: {
                Logger2.log("CartonPresenter",
                        LogMessages.taskMessage(taskStatus, "onTaskFailed: function=", function, ",taskStatus=", ",msg=").append(message).toString());
                CartonPresenter cartonPresenter = (CartonPresenter) this.target;
                long[] durations = cartonPresenter.durations;
                CloudAiTaskOperator.reportFailureType(cartonPresenter.context, errorCode, "AiCartoon");
                String cleanFunction = function;
                if (function != null) {
                    cleanFunction = function.replace("-test", "");
                }
                if (durations[1] >= 0L) {
                    // Maps codes to suffixes: 0 Local, 1 Network, 2 Download, 4 CreateTask, 5
                    // Timeout; any other code is appended as a number, for example 7 gives
                    // "_Failed_7".
                    switch (errorCode) {
                        case 1: {
                            TextUtils.isEmpty(cartonPresenter.currentItem.mItemId + "_Failed_Network");
                            break;
                        }
                        case 2: {
                            TextUtils.isEmpty(cartonPresenter.currentItem.mItemId + "_Failed_Download");
                            break;
                        }
                        case 4: {
                            TextUtils.isEmpty(cartonPresenter.currentItem.mItemId + "_Failed_CreateTask");
                            break;
                        }
                        case 5: {
                            TextUtils.isEmpty(cartonPresenter.currentItem.mItemId + "_Failed_Timeout");
                            break;
                        }
                        case 0: {
                            TextUtils.isEmpty(cartonPresenter.currentItem.mItemId + "_Failed_Local");
                            break;
                        }

                        default: {
                            TextUtils.isEmpty(cartonPresenter.currentItem.mItemId + "_Failed_" + errorCode);
                        }
                    }
                }

                // Timings are cleared before the failure is handled, so a retry starts fresh.
                Arrays.fill(durations, 0L);
                DispatchRunnable9 failureRunnable = new DispatchRunnable9(this, errorCode, cleanFunction, 0);
                cartonPresenter.pendingAction = failureRunnable;
                // Code 1 runs the failure runnable at once and clears the pending slot; other
                // codes go through runPendingAction like a success does.
                if (errorCode == 1) {
                    failureRunnable.run();
                    cartonPresenter.pendingAction = null;
                }
                else {
                    cartonPresenter.runPendingAction();
                }
                return;
            }
            default: {
                Logger2.log("ImageCutoutPresenter", "onTaskFailed");
                ImageCutoutPresenter cutoutPresenter = (ImageCutoutPresenter) this.target;
                ViewRef cutoutView = cutoutPresenter.view;
                ((PresenterView2) cutoutView).showLoading(false);
                CloudAiTaskOperator.reportFailure(cutoutPresenter.context, "PreciseCutout", errorCode);
                CloudAiTaskOperator.logErrorType(errorCode, "UsePreciseCutout_Failed");
                ((CutoutFragment) cutoutView).updateProgressStage(-1);

                // The else-if chain picks at most one of: the integrity dialog, the update dialog
                // or a purchase re-query event. The toast below is shown whatever that choice was.
                if (CloudAiTaskOperator.tokenErrorCodes.contains(errorCode)) {
                    BaseEditFragment hostFragment = (CutoutFragment) cutoutView;
                    hostFragment.getClass();
                    IntegrityManager integrityManager = IntegrityManager.getInstance();
                    integrityManager.showIntegrityLicenseDialog(hostFragment.hostActivity, null);
                } else if (CloudAiTaskOperator.serverErrorCodes.contains(errorCode)) {
                    AppHelpers.showUpdateRequiredDialog(((CutoutFragment) cutoutView).hostActivity);
                } else if (-19 == errorCode) {
                    AppEventBus eventBus = AppEventBus.getInstance();
                    QueryPurchaseEvent event = new QueryPurchaseEvent();
                    eventBus.getClass();
                    AppEventBus.post(event);
                }
                // Code -11 shows the illegal-result text; any other code shows the loading-failed
                // text.
                if (errorCode == -11) {
                    CommonUtils.showCenterToast(0, cutoutPresenter.context.getString(R.string.illegal_result));
                }
                else {
                    Context context = cutoutPresenter.context;
                    if (errorCode == 1) {
                        CommonUtils.showCenterToast(0, context.getString(R.string.hair_loading_failed));
                    }
                    else {
                        CommonUtils.showCenterToast(0, context.getString(R.string.hair_loading_failed));
                    }
                }

                ((CutoutFragment) cutoutView).setProgressDialogVisible(false);
                return;
            }
        }
    }

    @Override
    public void onAdjustValueChanged(int progress, boolean fromUser, int type) {
        switch (this.kind) {
            case 15: {
                double value = (double) progress;
                CutoutEditFragment cutoutEditFragment = (CutoutEditFragment) this.target;
                if (Math.abs(value - cutoutEditFragment.cachedValue) > 1.5) {
                    ((CutoutEditTool) cutoutEditFragment.presenter).state.updateSize(progress);
                    cutoutEditFragment.requestRender();
                    cutoutEditFragment.cachedValue = value;
                    return;
                }
                return;
            }
            default:
                // Other kinds react only to user changes while the presenter is unlocked; type 0,
                // 1 or 2 picks which progress field changes, and any other type changes nothing
                // but still asks for a render.
                if (fromUser) {
                    EffectFragment effectFragment = (EffectFragment) this.target;
                    EffectPresenter effectPresenter = (EffectPresenter) effectFragment.presenter;
                    if (!effectPresenter.isLocked()) {
                        RenderState state = effectPresenter.state;
                        if (type == 0) {
                            state.progress = progress;
                        } else if (type == 1) {
                            state.secondProgress = progress;
                        } else if (type == 2) {
                            state.thirdProgress = progress;
                        }
                        effectFragment.requestRender();
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public boolean onActionClick(int id) {
        BlurEraserFragment blurFragment = (BlurEraserFragment) this.target;
        blurFragment.revealFromView(blurFragment.binding.applyCancelCantainer.groundContral.getEndIcon(), 34, true);
        return false;
    }

    public void onResetAll(int id) {
        // Seek bars are zeroed first so the UI matches the reset values; a null binding means
        // there is no view, so nothing is done.
        HslAdjustFragment hslFragment = (HslAdjustFragment) this.target;
        HasRootView binding = hslFragment.binding;
        if (binding == null) {
            return;
        }

        ((FragmentHslBinding) binding).hslSeekBarBrightness.setProgress(0);
        ((FragmentHslBinding) hslFragment.binding).hslSeekBarHue.setProgress(0);
        ((FragmentHslBinding) hslFragment.binding).hslSeekBarSturation.setProgress(0);
        PresenterView presenter = hslFragment.presenter;
        // id 0 resets the HSL values of all three ground types; any other id resets only the selected
        // ground's values. Seek bars are zeroed first either way.
        if (id == 0) {
            HslAdjustPresenter hslPresenter = (HslAdjustPresenter) presenter;
            hslPresenter.mHslFilterProperty.groundProperty.hsl.reset();
            hslPresenter.mHslFilterProperty.foregroundProperty.hsl.reset();
            hslPresenter.mHslFilterProperty.backgroundProperty.hsl.reset();
            // Called after all three grounds are reset so the selected property points at the
            // fresh values before the samples are rebuilt.
            hslPresenter.updateSelectedProperty();
            hslPresenter.updateHslSamples(0);
            HslAdjustView hslView = (HslAdjustView) hslPresenter.view;
            HslAdjustFragment viewFragment = (HslAdjustFragment) hslView;
            ImageHslAdapter hslAdapter = viewFragment.hslAdapter;
            // Pushes the selected adapter item's values back into the view; with no valid
            // selection the item is null and only a render is requested.
            Hsl item = (Hsl) hslAdapter.getItem(hslAdapter.getSelectedPosition());
            if (item != null) {
                viewFragment.applyHslValues(item);
            }
            viewFragment.requestRender();
        }
        else {
            HslAdjustPresenter hslPresenter = (HslAdjustPresenter) presenter;
            hslPresenter.mHslSelectedProperty.reset();
            hslPresenter.updateHslSamples(0);
            HslAdjustView hslView = (HslAdjustView) hslPresenter.view;
            HslAdjustFragment viewFragment = (HslAdjustFragment) hslView;
            ImageHslAdapter hslAdapter = viewFragment.hslAdapter;
            Hsl item = (Hsl) hslAdapter.getItem(hslAdapter.getSelectedPosition());
            if (item != null) {
                viewFragment.applyHslValues(item);
            }
            viewFragment.requestRender();
        }

        // Enables the reset button only while the presenter still reports non-default values,
        // reading them after the reset has run.
        boolean resetEnabled = hslFragment.presenter.hasNonDefaultValues();
        ((FragmentHslBinding) hslFragment.binding).fhTopView.setResetBtnEnable(resetEnabled);
    }

    public ActionDispatcher(ContextWrapper wrapper, LifecycleRegistry registry) {
        // Fixed kind 25 with a CloudAiTaskOperator target bound to the given lifecycle registry.
        this.kind = 25;
        // The auth library is loaded before the CloudAiTaskOperator is created. The wrapper action is
        // attached afterwards as its lifecycle callback.
        AppUtils5.loadAuthLibrary(AppApplication.getAppContext());
        this.target = new CloudAiTaskOperator(registry);
        ContextDelegate wrapperAction = new ContextDelegate(wrapper, 19);
        ((CloudAiTaskOperator) this.target).taskDisposables.delegate = wrapperAction;
    }

    public ActionDispatcher(int kind, Object target) {
        // General form: the caller supplies a target whose type matches the branches used for
        // `kind`.
        this.kind = kind;
        this.target = target;
    }

    public ActionDispatcher(boolean initialValue) {
        // Kind 5 keeps a flag in an AtomicBoolean so threads can read and change it atomically.
        this.kind = 5;
        this.target = new AtomicBoolean(initialValue);
    }

    public ActionDispatcher(Object task, String name) {
        // Kind 13 keeps the given task as its target.
        this.kind = 13;
        this.target = task;
    }
}
