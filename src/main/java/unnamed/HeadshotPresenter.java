/*
 * Drives the headshot tool screen and applies each result to the shared ToolsProperty. A run goes
 * through a FaceTask on an RxJava io thread when the edited item's mIsRendering flag is set;
 * otherwise aiTask's controller uploads the image with its faces under a 120-second timeout.
 * requestId is a generation counter: path changes, cancels, timeouts and each processImage call
 * bump it, and processImage hands the new value to ProcessCallback. Results are cached per image
 * and face in resultCache. restoreInstanceState must run before destroy, saveState or any cancel,
 * because only it creates aiTask.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleRegistry;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.databinding.FragmentToolsHeadshotBinding;
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

import org.json.JSONArray;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.LifecycleKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class HeadshotPresenter extends AbstractEditPresenter implements EditStateListener {
    /**
     * Created in restoreInstanceState. Its controller runs the cloud upload, and destroy clears
     * its statusListener again.
     */
    public PhotoEditComponent aiTask;
    /**
     * The FaceTask subscription of the mIsRendering branch. It is set and undisposed only while
     * that branch runs, which saveState stores as isTaskMaking.
     */
    public LambdaObserver makingTask;
    /**
     * The 120-second timeout of a cloud run. startFunction disposes any earlier one through
     * cancelTimeout before it subscribes a new one.
     */
    public ConsumerSingleObserver timeoutJob;
    /**
     * The image being edited, empty at construction. It changes through setCurrentPath so that
     * requestId moves with it, and it is the key prefix in resultCache.
     */
    public String currentPath;
    /** Set once destroy ran: late render results are ignored. */
    public boolean isDetached;
    /** The result path shown for the current function; null once none is chosen. */
    public String currentResult;

    /**
     * Paths whose results count as valid in isResultValid; addValidPath skips empty and null
     * paths.
     */
    public final HashSet validPaths = new HashSet();
    /**
     * Draw parameters of the editing grid item; each result is written into its resultPath and
     * watermarkPosition.
     */
    public ToolsProperty toolsProperty;
    /**
     * Runs once through runPendingCallback after a render and is cleared wherever requestId moves.
     */
    public Runnable pendingCallback;
    /**
     * Only ever incremented; processImage passes its new value on as that request's token.
     */
    public int requestId;
    /**
     * Maps buildFaceKey(path) to the raw cloud result path; destroy deletes these files.
     */
    public final HashMap resultCache = new HashMap(4);

    /**
     * Holds the timeout and FaceTask subscriptions so that destroy can dispose them together.
     */
    public final DisposableContainer disposables;
    /**
     * While false, onRenderResult runs the pending callback only for a valid current path;
     * startFunction resets it to false.
     */
    public boolean functionStarted;
    /**
     * Five slots, all starting at zero; onCancelClick logs the cancel event only while slot 1 is
     * not negative.
     */
    public final long[] timestamps;

    /**
     * Image that onStartClick passes to startFunction; onChangeResult shows it when a result is
     * missing or rejected.
     */
    public String fallbackPath;
    /**
     * One four-number JSON array per detected face, sent with the cloud upload.
     */
    public JSONArray faceData;
    /**
     * Selected face; clamped at 0 wherever it is used as an index or a key.
     */
    public int faceIndex;
    /**
     * True hides the face picker; it is set when at most one face was found.
     */
    public boolean hasPreview;
    public List faceList;
    /**
     * Flat face rectangles, four ints per face, as received in onSourceLoaded.
     */
    public int[] faceBounds;
    public int faceWidth;
    public int faceHeight;
    /**
     * When set, it overrides the preview container's rect for the face picker.
     */
    public Rect previewRect;
    /**
     * When true, processImage hands paths straight back without the coroutine step.
     */
    public boolean aiDisabled;
    /**
     * Sample image asset names mapped to their bundled result assets.
     */
    public final HashMap sampleResults;

    public PreviewDecorator previewDecorator;

    /**
     * -3 while a run is in progress, -1 after a failure or timeout, and -2 after a cancel or after
     * a restore that did not save 1. Each change is pushed to the view through onAdResultClosed.
     */
    public int status;

    /**
     * Rounds a duration up to a bucket label after integer division to seconds. Examples: 5,999 ms
     * gives 5 s and "5", 12,500 ms gives 12 s and "15", and 31,000 ms gives "LT".
     */
    public static String formatTimeBucket(long ms) {
        long seconds = ms / 1000;
        if (seconds <= 5) return "5";
        if (seconds <= 10) return "10";
        if (seconds <= 15) return "15";
        if (seconds <= 20) return "20";
        if (seconds <= 30) return "30";
        return "LT";
    }

    @Override
    public final void saveState(Bundle outState) {
        super.saveState(outState);
        // The flag chooses which task kind is asked: the FaceTask subscription or the controller's
        // cloud task.
        if (this.graphicItem.mIsRendering) {
            outState.putBoolean("isTaskMaking", this.makingTask != null && !this.makingTask.isDisposed());
        } else {
            outState.putBoolean("isTaskMaking", this.aiTask.controller.isTaskRunning());
        }
        outState.putInt("mStatus", this.status);
    }

    @Override
    public final void onLoadingChanged(boolean isVisible) {
    }

    @Override
    public final void restoreInstanceState(Intent intent, Bundle uiRestore, Bundle processRestore) {
        super.restoreInstanceState(intent, uiRestore, processRestore);
        GraphicsContextManager graphicsManager = GraphicsContextManager.getInstance(this.context);
        graphicsManager.addListener(this);
        // The assignment sits inside the condition. A saved status other than 1, including -3,
        // becomes -2, so a restored screen never shows a run as still going. Without a bundle,
        // status keeps its value.
        if (processRestore != null && (this.status = processRestore.getInt("mStatus")) != 1) {
            this.status = -2;
        }
        HeadshotFragment view = (HeadshotFragment) this.view;
        view.onAdResultClosed(this.status);
        // Bound to the fragment's lifecycle, with a MultiTypeHolder2 of kind 29 as status
        // listener; destroy, saveState and cancelAndReset all dereference it.
        this.aiTask = new PhotoEditComponent(this.context, view.getLifecycle());
        MultiTypeHolder2 cb = new MultiTypeHolder2(29, this);
        this.aiTask.controller.statusListener = cb;
    }

    @Override
    public final void destroy() {
        // Set before anything else is torn down, so onRenderResult returns early from here on.
        this.isDetached = true;
        // Disposes the timeout and FaceTask subscriptions, then stops the cloud tasks and unhooks
        // their listener.
        this.disposables.clear();
        this.aiTask.controller.cancelTasks();
        this.aiTask.controller.statusListener = null;

        if (this.graphicItem != null) {
            this.graphicItem.setRenderer(null);
        }
        this.previewDecorator = null;
        // The cached result files belong to this presenter and are deleted before the cache is
        // emptied.
        for (String path : (Collection<String>) this.resultCache.values()) {
            if (!TextUtils.isEmpty(path)) {
                CommonUtilsKt.deleteFileSafely(path);
            }
        }

        this.resultCache.clear();

        super.destroy();
        GraphicsContextManager graphicsManager = GraphicsContextManager.getInstance(this.context);
        graphicsManager.removeListener(this);
    }

    /**
     * Only a real change, checked with TextUtils.equals (which also accepts null), bumps requestId
     * and drops pendingCallback. Setting the same path again keeps both.
     */
    public final void setCurrentPath(String path) {
        if (!TextUtils.equals(this.currentPath, path)) {
            this.requestId++;
            this.pendingCallback = null;
        }
        this.currentPath = path;
    }

    public final void addValidPath(String path) {
        if (!TextUtils.isEmpty(path)) {
            this.validPaths.add(path);
        }
    }

    @Override
    public final void onRenderResult(boolean isFocused) {
        // Acts only on a focused render while still attached, and re-reads graphicItem from
        // serviceState.primary on each call.
        if (!isFocused || this.isDetached) return;
        this.graphicItem = (ContainerItem) this.serviceState.primary;
        GridImageItem item = this.graphicItem.getEditingGridItem();

        if (item != null) {
            this.toolsProperty = item.drawParams;
            // Passing !functionStarted means that while no function has started, the pending
            // callback runs only for a valid current path.
            this.runPendingCallback(!this.functionStarted);
            this.refreshPreview();
        } else {
            // the editing item is not ready yet, try again shortly
            Single.timer(300L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MultiTypeHandler2(25, this));
        }
    }

    public final void onCancelClick(boolean isTouchOutside) {
        Logger2.log(3, "HeadshotPresenter", "click cancelTask: ");
        // Slot 1 starts at zero, so the event is logged unless something set it negative.
        if (this.timestamps[1] >= 0) {
            Analytics.logEvent("UseHeadShot_Cancel");
        }
        // isTouchOutside decides whether cancelAndReset also hides the processing dialog.
        this.cancelAndReset(isTouchOutside);
    }

    public final void onStartClick() {
        boolean networkAvailable = StringUtils.isNetworkAvailable(this.context);
        // Offline: it reports failure kind 1, shows the load-failed toast and reapplies the
        // selected item instead of starting.
        if (!networkAvailable) {
            CloudAiTaskOperator.reportFailureType(this.context, 1, "Headshot");
            CommonUtils.showCenterToast(0, this.context.getString(R.string.hair_loading_failed));
            ((HeadshotFragment) this.view).applySelectedItem();
        } else {
            this.startFunction(this.fallbackPath);
        }
    }

    public final void refreshPreview() {
        // Falls back to serviceState.primary, and does nothing, not even a view refresh, while
        // there is still no item.
        if (this.graphicItem == null) {
            this.graphicItem = (ContainerItem) this.serviceState.primary;
        }
        if (this.graphicItem == null) {
            return;
        }
        boolean useOriginal = this.toolsProperty == null || TextUtils.isEmpty(this.toolsProperty.resultPath);
        // The face picker is drawn only with two or more faces, no result path yet and hasPreview
        // false. Example: three faces, an empty resultPath and hasPreview false install the
        // decorator, while a single face or an existing result removes it.
        if (this.faceList == null || this.faceList.size() <= 1 || !useOriginal || this.hasPreview) {
            if (this.previewDecorator != null) {
                this.graphicItem.setRenderer(null);
                this.previewDecorator = null;
            }
        } else {
            // Created once and reused; its selected face and rect are refreshed on each call.
            if (this.previewDecorator == null) {
                this.previewDecorator = new PreviewDecorator(this.context, this.faceList, this.faceWidth, this.faceHeight, this.faceIndex);
                this.previewDecorator.graphicItem = this.graphicItem;
            }
            PreviewDecorator decorator = this.previewDecorator;
            Rect target;
            // previewRect, when set, wins over the container's current rect.
            if (this.previewRect == null) {
                target = ((HeadshotFragment) this.view).previewContainer.getPreviewRect();
            } else {
                target = this.previewRect;
            }
            decorator.previewRect = target;
            this.previewDecorator.selectedIndex = this.faceIndex;

            this.graphicItem.setRenderer(this.previewDecorator);
        }
        HeadshotFragment view = (HeadshotFragment) this.view;
        view.refreshView();
    }

    public final void clearWatermark() {
        ToolsProperty property = this.toolsProperty;
        // Acts only when a watermark is set. It swaps resultPath back to the cached full result
        // for the current image and face, if there is one, then drops the watermark and redraws.
        if (property != null && property.watermarkPosition != null) {
            String cached;
            if (TextUtils.isEmpty(this.currentPath)) {
                cached = null;
            } else {
                String cacheKey = this.buildFaceKey(this.currentPath);
                cached = (String) this.resultCache.get(cacheKey);
            }
            if (!TextUtils.isEmpty(cached)) {
                this.toolsProperty.resultPath = cached;
            }
            this.toolsProperty.watermarkPosition = null;
            ((HeadshotFragment) this.view).refreshView();
        }
    }

    public final void runPendingCallback(boolean i) {
        // With i true the callback also needs isResultValid(currentPath). It also needs
        // toolsProperty to be set, and it is cleared after running, so it runs at most once.
        if (!i || this.isResultValid(this.currentPath)) {
            if (this.pendingCallback != null && this.toolsProperty != null) {
                this.pendingCallback.run();
                this.pendingCallback = null;
            }
        }
    }

    public final boolean isResultValid(String path) {
        BillingHelper billingHelper = BillingHelper.getInstance(this.context);
        boolean isSubscribed = billingHelper.isPro();
        // Valid for a Pro user, while the edited item's mIsRendering flag is set, or for a path
        // added through addValidPath. A null path can only pass the first two checks.
        if (isSubscribed || ((this.graphicItem != null && this.graphicItem.mIsRendering) || (path != null && this.validPaths.contains(path)))) {
            return true;
        }
        return false;
    }

    public final void processImage(String path, BiConsumer callback) {
        // With no current path nothing happens and callback is never called.
        if (TextUtils.isEmpty(this.currentPath)) return;

        // Each call bumps requestId, keeps the new value as this request's token and drops
        // pendingCallback.
        this.requestId++;
        int token = this.requestId;
        this.pendingCallback = null;

        // For an empty path, a Pro user or aiDisabled, the callback gets (path, null) right away
        // on the calling thread.
        if (TextUtils.isEmpty(path) || BillingHelper.getInstance(this.context).isPro() || this.aiDisabled) {
            callback.accept(path, null);
            return;
        }

        RunnableDispatcher configBuilder = new RunnableDispatcher(this.context, path);
        LifecycleRegistry lifecycle = ((HeadshotFragment) this.view).getLifecycleRegistry();
        ImageSize target = ((HeadshotFragment) this.view).previewContainer.getContainerSize();
        ProcessCallback callbackWrapper = new ProcessCallback(this, token, configBuilder, callback, path);
        ToolTaskContinuation effect = new ToolTaskContinuation(callbackWrapper, configBuilder, target, null, 4);
        // Otherwise a coroutine in the fragment lifecycle's scope runs ToolTaskContinuation for
        // the container size. ProcessCallback receives the token, the RunnableDispatcher, the
        // callback and the path.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycle), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, effect);

    }

    /**
     * Stops both task kinds, moves requestId, drops pendingCallback, tells the controller the
     * current path's task is done and sets status -2. The processing dialog is hidden only when
     * cancelCompletely is true.
     */
    public final void cancelAndReset(boolean cancelCompletely) {
        this.cancelTimeout();
        if (this.makingTask != null && !this.makingTask.isDisposed()) {
            this.makingTask.dispose();
        }
        this.makingTask = null;
        this.requestId++;
        this.pendingCallback = null;
        this.aiTask.controller.completeTask(this.currentPath);
        this.status = -2;
        ((HeadshotFragment) this.view).onAdResultClosed(-2);
        if (cancelCompletely) {
            ((HeadshotFragment) this.view).showProcessing(false);
        }
    }

    public final void cancelTimeout() {
        if (this.timeoutJob != null && !this.timeoutJob.isDisposed()) {
            ConsumerSingleObserver timeout = this.timeoutJob;
            timeout.dispose();
        }
        this.timeoutJob = null;
    }

    public final void startFunction(String imgPath) {
        this.functionStarted = false;
        Logger2.log(3, "HeadshotPresenter", "startFunction: ");
        // A second start while status is -3 is ignored, so a run cannot start twice;
        // functionStarted is still reset to false first.
        if (this.status == -3) {
            return;
        }
        // Shows the processing dialog at progress 0 and step 0 before either branch begins.
        this.status = -3;
        ((HeadshotFragment) this.view).onAdResultClosed(-3);
        ((HeadshotFragment) this.view).getProcessingDialog().setProgress(0);
        ((HeadshotFragment) this.view).showProcessing(true);
        ((HeadshotFragment) this.view).getProcessingDialog().setStep(0);

        boolean isRendering = this.graphicItem.mIsRendering;

        if (isRendering) {
            // In the FaceTask branch, being offline ends the run at once with status -1 and hides
            // the dialog.
            if (!StringUtils.isNetworkAvailable(this.context)) {
                CloudAiTaskOperator.reportFailureType(this.context, 1, "Headshot");
                CommonUtils.showCenterToast(0, this.context.getString(R.string.hair_loading_failed));
                this.status = -1;
                ((HeadshotFragment) this.view).onAdResultClosed(-1);
                ((HeadshotFragment) this.view).showProcessing(false);
            } else {
                // FaceTask work runs on an io thread and delivers on the main thread. Success goes
                // to ResultCallback kind 1 and errors go to a FaceCallback. The subscription is
                // kept in makingTask for cancel and saveState, and in disposables for destroy.
                FaceCallback callback = new FaceCallback(this, imgPath);
                Observable source = new FaceTask(1, callback).build()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                ResultCallback onSuccess = new ResultCallback(this, 1);
                FaceCallback onFailure = new FaceCallback(this, imgPath);
                LambdaObserver task = new LambdaObserver(onSuccess, onFailure, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                source.subscribe(task);
                this.makingTask = task;
                this.disposables.add(task);
            }
        } else {
            // Clears any older timer, then starts a 120-second main-thread timer whose firing
            // calls ResultCallback kind 0; its errors go to Logger4 kind 11.
            this.cancelTimeout();

            Single timeout = Single
                    .timer(120L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread());
            ResultCallback onResult = new ResultCallback(this, 0);
            Logger4 onError = new Logger4(11);
            ConsumerSingleObserver observer = new ConsumerSingleObserver(onResult, onError);
            timeout.subscribe(observer);
            this.timeoutJob = observer;
            this.disposables.add(observer);

            PhotoEditComponent dispatcher = this.aiTask;
            String p = this.currentPath;
            JSONArray face = this.faceData;
            // A negative faceIndex is clamped, so it uploads face 0.
            int fre = Math.max(this.faceIndex, 0);
            FaceDetectionResult object = new FaceDetectionResult(p);
            object.faceDetections = face;
            object.faceIndex = fre;
            // The upload carries the current path, every face's JSON and the chosen face index,
            // with imgPath passed alongside.
            dispatcher.controller.uploadFile(object, imgPath);
        }
    }

    public final void onChangeResult(String resultPath, String displayPath, WatermarkPosition watermark) {
        // Without toolsProperty the result is only logged as an error and dropped.
        if (this.toolsProperty == null) {
            Logger2.error("HeadshotPresenter", "onChangeResult: mToolsProperty==null", new IllegalStateException("mToolsProperty==null"));
            return;
        }

        this.graphicItem = (ContainerItem) this.serviceState.primary;

        GridImageItem item = this.graphicItem.getEditingGridItem();
        // If the editing item's draw parameters are a different object, the mismatch is reported
        // and the item's parameters are adopted, so the result is written where it is drawn.
        if (item != null && item.drawParams != this.toolsProperty) {

            Analytics.recordException(new IllegalStateException("mToolsProperty!=editingGridItem.mToolsProperty"), null, "");
            Logger2.debug("HeadshotPresenter", "onChangeResult: mToolsProperty!=editingGridItem.mToolsProperty");

            this.toolsProperty = item.drawParams;
        }

        this.currentResult = resultPath;
        // a result rejected by the server carries a UserComment EXIF tag
        boolean isViolation;
        if (resultPath != null && resultPath.length() != 0) {
            try {
                isViolation = new ExifInterface(resultPath).getAttribute("UserComment") != null;
            } catch (Throwable e) {
                Logger2.error("AiResultFeedbackHelper", "isServerViolation error", e);
                isViolation = false;
            }
        } else {
            isViolation = false;
        }
        // A rejected result clears resultPath to empty and drops the watermark; otherwise
        // displayPath and the watermark are shown.
        this.toolsProperty.resultPath = isViolation ? "" : displayPath;
        this.toolsProperty.watermarkPosition = isViolation ? null : watermark;

        // The cache keeps the raw resultPath, not displayPath, keyed by the current path and face;
        // clearWatermark reads it back.
        if (!(TextUtils.isEmpty(resultPath) || TextUtils.isEmpty(this.currentPath))) {
            String cacheKey = this.buildFaceKey(this.currentPath);
            this.resultCache.put(cacheKey, resultPath);
        }

        // The compare button shows only for an accepted result that has a display path.
        boolean showCompare = !isViolation && !TextUtils.isEmpty(displayPath);
        (((HeadshotFragment) this.view).binding).ivCompare.setVisibility(showCompare ? View.VISIBLE : View.GONE);

        // The feedback view gets the raw result path, or null when there is none.
        if (!TextUtils.isEmpty(resultPath)) {
            ((HeadshotFragment) this.view).feedbackMessage = resultPath;
            ((HeadshotFragment) this.view).updateFeedbackView();
        } else {
            ((HeadshotFragment) this.view).feedbackMessage = null;
            ((HeadshotFragment) this.view).updateFeedbackView();
        }

        // Falls back to fallbackPath on a rejected or missing result. The value is only tested for
        // emptiness, and the surface is refreshed only while the renderer is open and the activity
        // is not finishing.
        String imagePath = isViolation || TextUtils.isEmpty(resultPath) ? this.fallbackPath : resultPath;
        ToolsEditActivity activity = ((HeadshotFragment) this.view).toolsActivity;
        if (!TextUtils.isEmpty(imagePath) && activity != null) {
            ImageTextureRender controller = activity.mRenderer;
            if (controller != null && !controller.isClosed() && !activity.isFinishing()) {
                activity.refreshRenderSurface();
            }
        }

        ((HeadshotFragment) this.view).refreshView();
        this.refreshPreview();
    }

    /**
     * Builds the resultCache key from the path, "##face" and the face index clamped at 0. Example:
     * on "/x.jpg", faceIndex -1 gives "/x.jpg##face0" and faceIndex 2 gives "/x.jpg##face2".
     */
    public final String buildFaceKey(String path) {
        return new StringBuilder(path).append("##face").append(Math.max(this.faceIndex, 0)).toString();
    }

    /**
     * For a path with a cached result for the current face, it makes that path current, replays
     * the result through processImage with a RestoreCallback and returns true. An empty path or a
     * missing entry returns false and changes nothing.
     */
    public final boolean tryRestoreCache(String type) {
        if (!TextUtils.isEmpty(type)) {
            String result = (String) this.resultCache.get(this.buildFaceKey(type));

            if (!TextUtils.isEmpty(result)) {
                this.setCurrentPath(type);
                this.processImage(result, new RestoreCallback(this, result, 1));
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean isMattingSupported() {
        return false;
    }

    @Override
    public final int getSourceType() {
        return 0;
    }

    public HeadshotPresenter(HeadshotFragment view) {
        super(view);
        this.currentPath = "";
        this.disposables = new DisposableContainer(0);
        this.functionStarted = false;
        this.timestamps = new long[5];
        this.faceData = new JSONArray();
        this.faceIndex = 0;
        // hasPreview true and an empty faceList keep the face picker off until onSourceLoaded
        // runs.
        this.hasPreview = true;
        this.faceList = new ArrayList();
        this.faceBounds = new int[0];
        this.faceWidth = 0;
        this.faceHeight = 0;
        this.aiDisabled = false;

        this.sampleResults = new HashMap(4);
        this.sampleResults.put("sample_headshot_01.jpg", "aitool/headshot/sample/sample_headshot_result_01.jpg");
        this.sampleResults.put("sample_headshot_02.jpg", "aitool/headshot/sample/sample_headshot_result_02.jpg");
    }

    /**
     * The faces found in the source image (PresenterConsumer kind 2): each face's rect (left, top,
     * right, bottom in the detected image's size) and their JSON for the cloud request. With more
     * than one face the face picker is drawn (hasPreview false) until one is picked.
     */
    public final void onSourceLoaded(CachedFaceResult faces) {
        this.faceList = new ArrayList();
        this.faceData = new JSONArray();
        this.faceBounds = new int[0];
        if (faces != null && faces.result != null && faces.result.faceRect != null) {
            int[] rects = faces.result.faceRect;
            this.faceBounds = rects;
            this.faceWidth = faces.width;
            this.faceHeight = faces.height;
            // Stops at faceNum or after the last complete group of four ints. Example: faceNum 3
            // with only 8 ints yields two faces.
            for (int m = 0; m < faces.result.faceNum && 4 * m + 3 < rects.length; m++) {
                int[] face = new int[]{rects[4 * m], rects[4 * m + 1], rects[4 * m + 2], rects[4 * m + 3]};
                this.faceList.add(face);
                JSONArray json = new JSONArray();
                for (int v : face) {
                    json.put(v);
                }
                this.faceData.put(json);
            }
        }
        // A new source always resets the selection to the first face; faceWidth and faceHeight
        // keep their older values when no faces came in.
        this.faceIndex = 0;
        this.hasPreview = this.faceList.size() <= 1;
        refreshPreview();
    }

    /** The compare button's hold state. */
    private final ResultCompareTouch compareTouch = new ResultCompareTouch();

    /** Compare button: see ResultCompareTouch. */
    public final boolean handleTouch(android.view.MotionEvent event, android.view.View v) {
        return this.compareTouch.handleTouch(event, v, this.toolsProperty, (ToolsBaseFragment) this.view);
    }

    /**
     * kind 1: the result path of a sample run, shown as a cloud result (processImage, then
     * HeadshotImageCallback). kind 0: the 120-second timeout of a cloud run; the task ends with
     * status -1. Named like src/main's ResultCallback interface, which it hides in this class.
     */
    static final class ResultCallback implements io.reactivex.functions.Consumer {
        final HeadshotPresenter presenter;
        final int kind;

        ResultCallback(HeadshotPresenter presenter, int kind) {
            this.presenter = presenter;
            this.kind = kind;
        }

        @Override
        public void accept(Object value) {
            HeadshotPresenter presenter = this.presenter;
            // Kind 1 means the FaceTask finished, so makingTask is cleared and the path goes
            // through processImage with a fresh four-slot timing array.
            if (this.kind == 1) {
                String path = (String) value;
                presenter.makingTask = null;
                presenter.processImage(path, new HeadshotImageCallback(presenter, path, new long[4]));
                return;
            }
            // On timeout, timeoutJob is cleared because it has fired. The reset matches
            // cancelAndReset, except that status becomes -1 and the dialog is always hidden with a
            // failure toast.
            Logger2.log(3, "HeadshotPresenter", "task timeout");
            presenter.timeoutJob = null;
            presenter.requestId++;
            presenter.pendingCallback = null;
            presenter.aiTask.controller.completeTask(presenter.currentPath);
            presenter.status = -1;
            ((HeadshotFragment) presenter.view).onAdResultClosed(-1);
            ((HeadshotFragment) presenter.view).showProcessing(false);
            CommonUtils.showCenterToast(0, presenter.context.getString(R.string.hair_loading_failed));
        }
    }
}
