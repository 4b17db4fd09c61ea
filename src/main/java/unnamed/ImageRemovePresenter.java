/*
 * Drives the object-removal tool on one grid image. restoreInstanceState sizes a blank alpha mask
 * to the image's aspect ratio, builds a GPU pipeline whose shader lays a removal layer over the
 * photo, and seeds the shared history manager with the photo on entry. Brush strokes gather in
 * pendingItems until pushUndoState groups them into one RemoveRecord. runRemoveAsync runs the
 * removal on a private single-thread scheduler, and finishRemove or discardChanges, each ending in
 * reset, clears the busy flag. isMattingSupported tells whether the photo was replaced since
 * entry, which decides whether applying records a step or closes unchanged.
 */
package unnamed;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.disposables.SequentialDisposable;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.functions.Action;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.downloadItem.RemoveModeItem;
import com.bravonex.pridavio.data.itembean.remove.RemoveOpDada;
import com.bravonex.pridavio.databinding.FragmentRemoveBinding;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import jp.co.cyberagent.android.gpuimage.compat.matting.MattingHelper;

public final class ImageRemovePresenter extends AbstractEditPresenter implements ItemOperationCallback, ItemCallback2, BooleanListener, PresenterTaskTarget {

    /**
     * Built in restoreInstanceState: an empty filter group, a three-texture blend source and a
     * center-crop renderer.
     */
    public RenderPipeline gpuPipeline;
    /**
     * Single thread, so removal work queued through scheduler runs one task at a time in submit
     * order; destroy shuts it down when its final task completes.
     */
    public final ExecutorService executor;
    public final Scheduler scheduler;


    /**
     * Shared with any other presenter of the same operation type, since the constructor takes it
     * from the static map keyed by RemoveOpDada's class name; this presenter registers as its
     * listener and unregisters in destroy.
     */
    public final BackForwardManager removeManager;

    public GridImageItem imageItem;
    /**
     * The item's own pipHighlight object, not a copy, so invert and mask changes show on the item
     * at once.
     */
    public MaskInfo removeState;
    /**
     * Clone taken on entry, or read from the saved bundle; applyMattingResult puts it back on the
     * item.
     */
    public MaskInfo preRemoveState;
    /**
     * Size of emptyMask, whose longest side is 1024.
     */
    public int bitmapWidth;
    public int bitmapHeight;

    /**
     * Sent to the removal as an ImageSize; showRewardIfNeeded acts only while both are positive.
     */
    public int width;
    public int height;
    /**
     * At STAGE_AUTO (0), unrecorded strokes can be parked by cacheCurrentState and are dropped on
     * apply.
     */
    public int stage = 0;
    /**
     * ALPHA_8 blank mask that the brush controller is reset to whenever strokes are discarded.
     */
    public Bitmap emptyMask = null;
    /**
     * Read when the instance is built, after the base constructor has set context.
     */
    public final int maxTextureSize = AppUtils.getImageSizeSetting(context);
    public CloudAiTaskOperator lifecycleMonitor;
    public long lastUpdateTime = 0L;
    /**
     * Raised by onStartProcess and cleared by reset; while it is set, onItemSelected ignores the
     * apply button.
     */
    public boolean isProcessing = false;
    /**
     * Set once onProgressChanged applies and never cleared here, so a second apply press does
     * nothing.
     */
    public boolean isLocked;
    public boolean hasSaved;
    /**
     * Set by each new brushed mask (the edit view's setBitmap): whether the stroke left marks;
     * the end of the touch consumes it (offers AI removal at stage 0, else removes).
     */
    public boolean hasPendingChanges;
    /**
     * Photo path on entry, or from the saved bundle; isMattingSupported compares against it and
     * cancelEdit reloads it.
     */
    public String originalPath;
    /**
     * Holds the observers of applyMattingChanges and runRemoveAsync so that destroy disposes them
     * together.
     */
    public final DisposableContainer compositeDisposable = new DisposableContainer(0);
    /**
     * Registered with ListenerRegistry2 in restoreInstanceState and removed in onDestroy.
     */
    public final EventSubscriber eventListener;
    private static final String KEY_ORIGINAL_PATH = "mOriginalPath";
    private static final String KEY_PROPERTY = "mPreRemoveProperty";

    /**
     * Both hold RemoveRecord entries: pushUndoState adds to undoStack and empties redoStack, and
     * notifyItem moves the top entry between them.
     */
    public final Stack undoStack;
    public final Stack redoStack;
    /**
     * Strokes since the last recorded step; they are copied into a RemoveRecord, parked in
     * cachedItems, or cleared.
     */
    public final ArrayList pendingItems;


    private static final int STAGE_AUTO = 0;

    public ImageRemovePresenter(RemoveFragment removeFragment) {
        super(removeFragment);
        String opDataName = RemoveOpDada.class.getName();
        ConcurrentHashMap instances = BackForwardManager.instances;
        // One history manager per operation data type, created lazily
        if (instances.get(opDataName) == null) {
            // The second check inside the class lock keeps two threads that both saw null from
            // each storing a manager.
            synchronized (BackForwardManager.class) {
                if (instances.get(opDataName) == null) {
                    instances.put(opDataName, new BackForwardManager());
                }
            }
        }
        // Read back from the map, so the manager a racing thread stored is the one used.
        removeManager = (BackForwardManager) instances.get(opDataName);
        eventListener = new EventSubscriber(5, this);
        undoStack = new Stack<>();
        redoStack = new Stack<>();
        pendingItems = new ArrayList<>();
        MattingHelper.getInstance(context).release();
        ((RemoveFragment) view).initRemoveMode();
        // The container is the service state's primary (initGraphicItem takes it after this constructor).
        ((ContainerItem) serviceState.primary).setSelectedIndex(-1);
        // The scheduler wraps this executor, so runRemoveAsync and destroy's final task share its
        // one thread.
        executor = Executors.newSingleThreadExecutor();
        scheduler = Schedulers.from(executor);
        removeManager.addListener(this);
    }

    @Override
    public final boolean isMattingSupported() {
        // True once the item's path differs from the entry path, meaning a removal result replaced
        // the photo; imageItem must already be set by restoreInstanceState.
        return !TextUtils.equals(originalPath, imageItem.imagePath);
    }

    @Override
    public final void saveState(Bundle bundle) {
        super.saveState(bundle);
        // Both keys are read back by restoreInstanceState when it gets non-null extras.
        bundle.putString(KEY_ORIGINAL_PATH, originalPath);
        bundle.putSerializable(KEY_PROPERTY, preRemoveState);
    }

    @Override
    public final void applyMattingChanges() {
        ((RemoveFragment) view).setItemVisible(4, true);
        // Handler 10 does the work on an io thread; handler 11 gets the value and handler 12 the
        // error on the main thread.
        Single data = Single.create(new ImageRemoveHandler(this, 10))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ConsumerSingleObserver observer = new ConsumerSingleObserver(new ImageRemoveHandler(this, 11), new ImageRemoveHandler(this, 12));
        data.subscribe(observer);
        compositeDisposable.add(observer);
    }

    @Override
    public final int getSourceType() {
        return ImageLoadUtils.TAG_38;
    }

    @Override
    public final void onProgressChanged(int newProgress) {
        // Unrecorded auto-stage strokes and any parked auto result are thrown away before
        // applying, and the brush goes back to the blank mask.
        if (stage == STAGE_AUTO && !pendingItems.isEmpty()) {
            pendingItems.clear();
            RemoveFragment fragment = ((RemoveFragment) view);
            fragment.clearMaskData();
            Bitmap transparentMask = emptyMask;
            if (fragment.removeController != null) {
                fragment.removeController.setSourceBitmap(transparentMask);
            }
            fragment.setAiRemoveVisible(false);
            cachedBitmap = null;
            cachedItems = null;
            cachedPath = null;
            fragment.requestRender();
        }
        // Locks out further apply presses, then posts the apply event.
        isLocked = true;
        AbstractEditPresenter.postApplyOrCancelEvent(true);
        ((RemoveFragment) view).setItemVisible(4, true);
        // With the photo unchanged, task 4 on the graphics thread closes without recording; with
        // it changed, the base records the step with id 26.
        if (!isMattingSupported()) {
            GraphicsContextManager.getInstance(context).execute(new PresenterTask(this, 4));
        } else {
            super.onProgressChanged(26);
        }
    }

    @Override
    public final void onFileSaved(File file, String text, int code, BaseItemElement baseItemElement) {
        // 2 is the request code restoreInstanceState passes when it starts the model download.
        if (code == 2) {
            showRewardIfNeeded();
            ((RemoveFragment) view).setItemVisible(2, false);
        }
    }

    @Override
    public final void saveCapture(Bitmap bitmap, String path, ContainerItem items) {
        // Attached stickers join the container's bound items before the base saves it; the panel
        // then restores the entry mask state and closes.
        items.mBoundItems.addAll(mAttachedItems);
        super.saveCapture(bitmap, path, items);
        applyMattingResult(26);
        notifyViewChanged();
    }

    @Override
    public final void onProgressUpdate(long total, long percent, BaseItemElement element) {
    }

    @Override
    public final void setMaskEnabled(boolean enabled) {
        // Only turning contrast on is logged; the flag itself flips the mask inversion used when
        // rendering.
        if (enabled) {
            Analytics.logEvent(context, "RemoveClick", "Contrast");
        }
        removeState.invert = enabled;
        ((RemoveFragment) view).requestRender();
    }

    @Override
    public final void notifyItem(int state, Object data) {
        RemoveOpDada removeOpData = (RemoveOpDada) data;

        // State 0 is an undo and 1 a redo: the top RemoveRecord moves across only when its source
        // stack is non-empty, and any other state moves nothing.
        switch (state) {
            case 0:
                if (!undoStack.isEmpty()) {
                    redoStack.push((RemoveRecord) undoStack.pop());
                    break;
                }
                break;
            case 1:
                if (!redoStack.isEmpty()) {
                    undoStack.push((RemoveRecord) redoStack.pop());
                    break;
                }
                break;
        }
        // In every case, callable 25 loads the photo for removeOpData on an io thread, and
        // VersatileHolder receives the state and data on the main thread.
        PresenterCallable task = new PresenterCallable(25, this, removeOpData);
        Single.fromCallable(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VersatileHolder(this, state, removeOpData));
    }

    @Override
    public final void restoreInstanceState(Intent intent, Bundle arguments, Bundle extras) {
        super.restoreInstanceState(intent, arguments, extras);
        // With no item being edited, the panel closes at once and the fields below stay unset.
        imageItem = graphicItem.getEditingGridItem();
        if (imageItem == null) {
            notifyViewChanged();
            return;
        } else {
            removeState = imageItem.pipHighlight;
            preRemoveState = removeState.clone();
        }
        // The mask's longest side is 1024 and the other side is scaled by the ratio: 1.5 gives
        // 1024 by (int)(1024/1.5) = 682, and 0.75 gives 768 by 1024. A non-finite, zero or
        // negative ratio falls back to 1024 by 1024, and Math.max keeps an extreme ratio such as
        // 5000 from giving 0, yielding 1024 by 1.
        float ratio = imageItem.getRatio();
        int maxSize = 1024; // longest side of the mask bitmap
        int w;
        int h;
        if (Float.isFinite(ratio) && ratio > 0) {
            if (ratio > 1.0f) {
                w = maxSize;
                h = Math.max(1, (int) ((float) maxSize / ratio));
            } else {
                w = Math.max(1, (int) ((float) maxSize * ratio));
                h = maxSize;
            }
        } else {
            w = maxSize;
            h = maxSize;
        }
        // One 8-bit alpha channel per pixel; a new bitmap starts fully transparent, so nothing is
        // marked.
        emptyMask = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
        bitmapWidth = w;
        bitmapHeight = h;

        gpuPipeline = new RenderPipeline();
        gpuPipeline.state = 0;
        FilterGroupFilter filterGroup = new FilterGroupFilter(this.context, 0);
        filterGroup.delegate = null;
        filterGroup.items = new ArrayList<>();
        gpuPipeline.groupFilter = filterGroup;
        // The vertex shader passes three coordinate sets through, and the fragment shader samples
        // all three textures at the first set. The third texture is scaled by the second's alpha
        // and laid over the first: out = base * (1 - a3) + color3. With mask alpha 0 the overlay
        // is zeroed and the base shows; with mask alpha 1 and an opaque overlay, only the overlay
        // shows.
        DualTrackSource source = new DualTrackSource(this.context,
                "uniform mat4 uMVPMatrix;" +
                        "attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        "attribute vec4 inputTextureCoordinate2;\n" +
                        "attribute vec4 inputTextureCoordinate3;\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;\n" +
                        "varying vec2 textureCoordinate2;\n" +
                        "varying vec2 textureCoordinate3;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = uMVPMatrix * position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "    textureCoordinate2 =  inputTextureCoordinate2.xy;\n" +
                        "    textureCoordinate3 =  inputTextureCoordinate3.xy;\n" +
                        "}",
                "// Fragment Shader\n" +
                        "precision highp float;\n" +
                        "varying highp vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "\n" +
                        "varying highp vec2 textureCoordinate2;\n" +
                        "uniform sampler2D inputImageTexture2;\n" +
                        "\n" +
                        "varying highp vec2 textureCoordinate3;\n" +
                        "uniform sampler2D inputImageTexture3;\n" +
                        "\n" +
                        "void main(){\n" +
                        "    highp vec4 textureColor=texture2D(inputImageTexture,textureCoordinate);\n" +
                        "    // mask1 \n" +
                        "    highp vec4 textureColor2=texture2D(inputImageTexture2,textureCoordinate);\n" +
                        "    // mask2 \u672c\u5730\u6d88\u9664\u8fc7\u540e\u7684\u56fe\u7247\n" +
                        "    highp vec4 textureColor3=texture2D(inputImageTexture3,textureCoordinate);\n" +
                        "    \n" +
                        "\n" +
                        "    textureColor3 = textureColor3 * textureColor2.a;\n" +
                        "    gl_FragColor = textureColor * (1.0-textureColor3.a) + textureColor3;\n" +
                        "}");

        source.firstTrack = null;
        source.secondTrack = null;
        gpuPipeline.trackSource = source;

        GlRenderer renderer = new GlRenderer(gpuPipeline.groupFilter);
        gpuPipeline.glRenderer = renderer;
        renderer.autoFit = true;
        renderer.renderMode = 1;
        renderer.setup();
        gpuPipeline.glRenderer.scaleType = ImageView.ScaleType.CENTER_CROP;

        Object obj = CloudAiTaskOperator.sDefault;
        // Status updates from the task operator, tied to the fragment's lifecycle, arrive at
        // TaskDispatcher2 with id 26.
        lifecycleMonitor = new CloudAiTaskOperator(((RemoveFragment) view).lifecycleRegistry);
        lifecycleMonitor.statusListener = new TaskDispatcher2(26, this);

        graphicItem.tempItems.clear();

        // A fresh entry clears the shared history and seeds it with the entry photo marked as
        // origin, so undoing can return to it. On restore, the bundle supplies the path and the
        // pre-edit state, and the history is kept.
        if (extras == null) {
            removeManager.clear();
            originalPath = imageItem.imagePath;
            RemoveOpDada originData = new RemoveOpDada(originalPath);
            originData.isOrigin = true;
            removeManager.push(originData);
        } else {
            originalPath = extras.getString(KEY_ORIGINAL_PATH);
            preRemoveState = (MaskInfo) extras.getSerializable(KEY_PROPERTY);
        }

        // Each entry starts from the blank mask, stamped with a new nanoTime id.
        removeState.maskBitmap = emptyMask;
        removeState.maskId = System.nanoTime();
        ListenerRegistry2.getInstance().addListener(eventListener);
        // blockingGet waits on the calling thread for the model check. When the model is missing,
        // item 2 is shown and a download starts with request code 2, which onFileSaved or
        // onItemFailed answers.
        boolean mattingEnabled = (Boolean) ModelUtils.inpaintModel(this.context).blockingGet();
        if (!mattingEnabled) {
            ((RemoveFragment) view).setItemVisible(2, true);
            DownloadManager2.getInstance(this.context).download(true, new RemoveModeItem(), this, 2, false, false);
        }

    }

    @Override
    public final void onItemStateChanged(int code, BaseItemElement baseElement, String text) {

    }

    @Override
    public final void notifyViewChanged() {
        // Every close path ends here: the shared history is emptied and the remove temp directory
        // is deleted recursively.
        super.notifyViewChanged();
        removeManager.clear();
        String removeTempDir = AppFileUtils.getRemoveTempDir(context);
        CommonUtilsKt.deleteRecursively(new File(removeTempDir));
    }

    @Override
    public final void destroy() {
        // Handler 13 runs on the presenter's own scheduler with executor.shutdown as the
        // completion action, so the thread ends after the queued removal work and this task; an
        // error goes to ErrorLogConsumer 12 instead.
        ActionCompletable extendedSingle = new ActionCompletable(new ImageRemoveHandler(this, 13));

        Scheduler scheduler = this.scheduler;
        Objects.requireNonNull(scheduler, "scheduler is null");

        ExecutorService executor = this.executor;
        Objects.requireNonNull(executor);

        Action scheduledExecutorAdapter = executor::shutdown;
        CallbackCompletableObserver callbackObserver = new CallbackCompletableObserver(
                new ErrorLogConsumer(12),
                scheduledExecutorAdapter
        );

        // This is the same subscribe flow RxJava uses for subscribeOn: the task is attached to the
        // observer, then scheduled, and its disposable is stored so that disposing the observer
        // cancels the schedule.
        try {
            SubscribeTask subscribeOnObserver = new SubscribeTask(callbackObserver, extendedSingle);
            DisposableHelper.setOnce(callbackObserver, subscribeOnObserver);
            Disposable scheduled = scheduler.scheduleDirect(subscribeOnObserver);
            SequentialDisposable sequentialDisposable = subscribeOnObserver.sequentialDisposable;
            sequentialDisposable.getClass();
            DisposableHelper.replace(sequentialDisposable, scheduled);
        } catch (NullPointerException olde) {
            throw olde;
        } catch (Throwable th) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(th);
            RxJavaPlugins.onError(th);

            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(th);
            throw npe;
        }
        // Both the soft-cached mask and the current one are recycled.
        SoftReference<Bitmap> softRef = removeState.maskBitmapCache;
        if (softRef != null) {
            ImageUtils.recycleBitmap(softRef.get());
        }
        ImageUtils.recycleBitmap(removeState.maskBitmap);

        undoStack.clear();
        redoStack.clear();
        pendingItems.clear();

        cachedBitmap = null;
        cachedItems = null;
        cachedPath = null;

        // Pairs with the constructor's addListener on the shared manager.
        removeManager.removeListener(this);
        compositeDisposable.dispose();

        super.destroy();
    }

    @Override
    public final void onItemSelected(int state) {
        // Ignored after an apply (isLocked) or while a removal runs (isProcessing).
        if (isLocked || isProcessing) {
            return;
        }
        // With the photo changed, task 2 on the graphics thread returns to the main thread and
        // applies through onProgressChanged(26); with it unchanged, the entry mask state is put
        // back and the panel closes.
        if (isMattingSupported()) {
            ((RemoveFragment) view).setItemVisible(4, true);
            GraphicsContextManager.getInstance(context).execute(new PresenterTask(this, 2));
        } else {
            applyMattingResult(26);
            notifyViewChanged();
        }
    }

    @Override
    public final void applyMattingResult(int i) {
        // The argument is not used; the entry mask state goes back on the item before the base's
        // exit.
        imageItem.pipHighlight = preRemoveState;
        exitEdit();

    }

    @Override
    public final void reset() {
        isProcessing = false;
        // Task 3 hides the progress view, updates the undo and redo buttons and redraws.
        AndroidSchedulers.mainThread().scheduleDirect(new PresenterTask(this, 3));
    }

    @Override
    public final void onValueChanged(boolean visible) {
        ((RemoveFragment) view).setPreviewVisible(visible);
    }

    public final void pushUndoState(boolean added) {
        // Nothing is recorded when no strokes are pending. The list is copied so that clearing
        // pendingItems leaves the record intact, and a new step empties redoStack.
        if (pendingItems.isEmpty()) {
            return;
        }
        undoStack.push(new RemoveRecord(new ArrayList<>(pendingItems), added));
        pendingItems.clear();
        redoStack.clear();
    }

    public final void cancelPending() {
        // Disposing the observer stops its results from reaching handlers 1 and 2; the field is
        // nulled either way.
        if (pendingDisposable != null && !pendingDisposable.isDisposed()) {
            LambdaObserver pending = pendingDisposable;
            pending.getClass();
            DisposableHelper.dispose(pending);
        }
        pendingDisposable = null;
    }

    @Override
    public final void onItemFailed(Throwable error, String baseElement, int code, BaseItemElement element) {
        // When the model download fails, a toast asks for a network connection, then the apply
        // path runs (a no-op while locked or processing) and item 2 is hidden.
        Logger2.log(3, "ImageRemovePresenter", "download mode error");
        CommonUtils.showCenterToast(0, context.getString(R.string.open_network));
        onItemSelected(26);
        ((RemoveFragment) view).setItemVisible(2, false);
    }

    public final void showRewardIfNeeded() {
        // Blocks for the model check; with the model ready and a known size, the progress view is
        // hidden and HideMaskRunnable runs after the container's layout.
        boolean mattingEnabled = (Boolean) ModelUtils.inpaintModel(this.context).blockingGet();
        if (mattingEnabled && width > 0 && height > 0) {
            RemoveFragment fragment = (RemoveFragment) view;
            fragment.setItemVisible(4, false);
            fragment.runAfterLayout(fragment.container, new HideMaskRunnable(fragment, 1));
        }
    }

    public final void finishRemove() {
        // A removal ended with a result: pending work is dropped, the progress view hidden,
        // FragmentTask 8 posted to the root view and AI remove shown, and reset clears the busy
        // flag.
        cancelPending();
        RemoveFragment fragment = (RemoveFragment) view;
        fragment.setItemVisible(4, false);
        fragment.binding.getRoot().post(new FragmentTask(fragment, false, 8));
        fragment.setAiRemoveVisible(true);
        reset();
    }

    public final boolean canUndo() {
        // True when the shared history has steps, or when strokes wait unrecorded at the auto
        // stage.
        return removeManager.hasHistory() || (stage == STAGE_AUTO && !pendingItems.isEmpty());
    }

    public final void discardChanges() {
        // Same as finishRemove, but the strokes are wiped too: the mask data is cleared, the brush
        // reset to the blank mask and AI remove hidden.
        cancelPending();
        RemoveFragment fragment = (RemoveFragment) view;
        fragment.setItemVisible(4, false);
        fragment.binding.getRoot().post(new FragmentTask(fragment, false, 8));
        fragment.clearMaskData();
        Bitmap transparentMask = emptyMask;
        if (fragment.removeController != null) {
            fragment.removeController.setSourceBitmap(transparentMask);
        }
        fragment.setAiRemoveVisible(false);
        pendingItems.clear();
        reset();
    }

    /** A remove starts: selections are ignored until it ends (discardChanges or finishRemove, each ending in reset()). */
    public final void onStartProcess() {
        isProcessing = true;
    }

    /**
     * Leaves the tool's editing state as the base does on apply: the tool on the primary item is
     * reset (26, the id this presenter passes everywhere) and the surface refreshed.
     */
    public final void exitEdit() {
        super.applyMattingResult(26);
    }

    public LambdaObserver pendingDisposable;

    public final void runRemoveAsync() {
        onStartProcess();
        System.currentTimeMillis();
        ((RemoveFragment) view).setItemVisible(4, true);
        // The current width and height become a single ImageSize item.
        Observable src = Observable.just(new ImageSize(width, height));

        // Handler 0 does the removal on the single-thread scheduler; handler 1 gets the result and
        // handler 2 the error on the main thread. The observer is kept in pendingDisposable so
        // that cancelPending can drop it.
        Observable obs = src.map(new ImageRemoveHandler(this, 0)).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        LambdaObserver observer = new LambdaObserver(new ImageRemoveHandler(this, 1), new ImageRemoveHandler(this, 2), ImageLoadUtils.sLibraryLoader, Functions.emptyConsumer());

        pendingDisposable = observer;
        obs.subscribe(observer);
        compositeDisposable.add(observer);
    }

    /**
     * One parked auto-stage result: a mask copy, its strokes and the image path they were made on.
     * restoreCachedState uses and clears it, and onProgressChanged and destroy drop it.
     */
    public Bitmap cachedBitmap;
    public ArrayList cachedItems;
    public String cachedPath;

    public final void cacheCurrentState() {
        // Acts only at the auto stage with strokes and a mask. The mask is copied (ARGB_8888,
        // mutable) because the brush is then reset to emptyMask; the strokes move to the cache and
        // pendingItems empties.
        if (stage == STAGE_AUTO && !pendingItems.isEmpty()) {
            Bitmap maskToCache = removeState.maskBitmap;
            if (maskToCache != null) {
                cachedItems = new ArrayList<>(pendingItems);
                cachedPath = imageItem.imagePath;
                cachedBitmap = maskToCache.copy(Bitmap.Config.ARGB_8888, true);
                pendingItems.clear();
                RemoveFragment fragment = (RemoveFragment) view;
                fragment.clearMaskData();
                Bitmap transparentMask = emptyMask;
                if (fragment.removeController != null) {
                    fragment.removeController.setSourceBitmap(transparentMask);
                }
            }
        }
    }

    public final void restoreCachedState() {
        // Restores only when a result is parked and the photo is still the one it was drawn on;
        // the cache is cleared afterwards, so each parked result comes back once.
        if (cachedBitmap != null && cachedItems != null && TextUtils.equals(imageItem.imagePath, cachedPath)) {
            pendingItems.clear();
            pendingItems.addAll(cachedItems);
            RemoveFragment fragment = (RemoveFragment) view;
            Bitmap bitmapToRestore = cachedBitmap;
            if (fragment.removeController != null) {
                fragment.removeController.setSourceBitmap(bitmapToRestore);
            }
            fragment.setAiRemoveVisible(true);
            fragment.requestRender();
            cachedBitmap = null;
            cachedItems = null;
            cachedPath = null;
        }
    }

    @Override
    public final String getPresenterName() {
        return "ImageRemovePresenter";
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ListenerRegistry2.getInstance().removeListener(eventListener);
    }


    /** The brush's starting mask, handed to it when the panel opens; none yet means a blank one. */
    public Bitmap alphaBitmap;
    /** Set when undo or redo changes the history, so leaving the panel keeps the change. */
    public boolean historyChanged;

    /** RemoveFragment's redo of a cached auto-stage result: restoreCachedState. */
    public final void restoreCachedResult() {
        restoreCachedState();
    }

    /** Before an undo or redo: the running remove is dropped and its unapplied strokes with it. */
    public final void resetPendingState() {
        cancelPending();
        pendingItems.clear();
    }

    /** The AI remove button: runs the removal on the current mask. */
    public final void startAiRemove() {
        runRemoveAsync();
    }

    /**
     * Leaving without applying: pending work dropped, the item's state on entry put back (after a
     * remove, first the photo on entry, as an undo to it does), and the panel closes.
     */
    public final void cancelEdit(int tool) {
        cancelPending();
        // With the photo changed, callable 25 reloads the entry photo on an io thread and
        // cancelEdit runs again on the main thread, so the close below happens only once
        // isMattingSupported is false.
        if (isMattingSupported()) {
            Single.fromCallable(new PresenterCallable(25, this, new RemoveOpDada(originalPath)))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(restored -> cancelEdit(tool));
            return;
        }
        applyMattingResult(tool);
        notifyViewChanged();
    }

    /**
     * The steps PresenterTask runs. 2, on the graphics thread, the apply button after a remove
     * (onItemSelected): the apply that records the picture as a step (onProgressChanged), on the
     * main thread. 3, on the main thread, once a remove or an undo or redo of the remove history
     * ended (reset): the progress goes, the undo and redo buttons follow the history and the
     * picture is drawn anew. 4, on the graphics thread,
     * applying with nothing removed: what the base does then (the item's cached bitmaps go, the
     * items' order comes back) and the panel closes.
     */
    @Override
    public final void runPresenterTask(int taskId) {
        switch (taskId) {
            case 2:
                runOnMainThread(() -> onProgressChanged(26));
                return;
            case 3: {
                RemoveFragment fragment = (RemoveFragment) view;
                fragment.setItemVisible(4, false);
                fragment.updateButtonStates();
                fragment.refreshView();
                return;
            }
            default: {
                // Task 4, or any other id: the item's bitmaps are recycled and lastDrawTime gets a
                // new nanoTime, then the item order is restored and the panel closed on the main
                // thread.
                GridImageItem item = graphicItem.getEditingGridItem();
                ImageUtils.recycleBitmap(item.sourceBitmap);
                ImageUtils.recycleBitmap(item.thumbnailBitmap);
                item.lastDrawTime = System.nanoTime();
                runOnMainThread(() -> {
                    restoreItemsOrder();
                    notifyViewChanged();
                });
                return;
            }
        }
    }

    /** Stickers attached to the item while removing, put back into the container before it is saved (none are attached here). */
    public final ArrayList<StickerItem> mAttachedItems = new ArrayList<>();
}
