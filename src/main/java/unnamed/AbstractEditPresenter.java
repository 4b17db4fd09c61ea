/*
 * Base class for the edit tool presenters. They all work on the one ContainerItem held in
 * serviceState.primary: initGraphicItem binds it, a copy of its bound items is kept so cancel can
 * put them back, and that copy is saved and restored with instance state. Matting masks are built
 * on an io thread and delivered on the main thread to onMaskCreated, with mMaskInProgress letting
 * only one build run at a time. Apply and confirm install a capture callback on the renderer and
 * ask for a frame; the picture then reaches onApplyResult, or saveCapture, which replays an
 * ApplyCommand and posts SaveCaptureEvent. The mask and image-load observers are kept so onDestroy
 * can dispose them and hide loading.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.DisposableLambdaObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.observers.LambdaObserver;

import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.ApplyOrCancelEvent;
import com.bravonex.pridavio.data.event.SaveCaptureEvent;
import com.bravonex.pridavio.data.itembean.downloadItem.MattingModeItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import jp.co.cyberagent.android.gpuimage.compat.matting.MattingHelper;

public abstract class AbstractEditPresenter extends ToolCapability implements EditorCallbacks {

    /**
     * Set true only when restoreInstanceState receives a saved bundle.
     */
    public boolean mRestored;
    /**
     * Copy of the container's bound items taken when the page opens; restoreItemsOrder writes it
     * back, and saveState stores it under the key "mPreBoundItemList".
     */
    public List mPreBoundItemList = new ArrayList();
    /**
     * Read from the arguments only on a fresh start, never from a saved state.
     */
    public String mAutoJump;
    /**
     * Defaults to -1 when the argument is absent.
     */
    public int mAutoJumpId;
    /**
     * Defaults to true when the argument is absent.
     */
    public boolean mFromUser;
    /**
     * Observer of the latest loadImageAsync; onDestroy disposes it if it is still live.
     */
    public LambdaObserver mImageDisposable;

    /**
     * Set when a mask build starts and cleared on every path of onMaskCreated, which is the only
     * place it is cleared.
     */
    public boolean mMaskInProgress;
    public LambdaObserver mMaskDisposable;
    /**
     * Java runs field initializers after super(host) returns, so host is already assigned when
     * this runs.
     */
    public final ToolCapability mChildPresenter = ((OutlineHost) host).getCallback();
    /**
     * Shared container assigned by initGraphicItem; many methods dereference it without a null
     * check, so initGraphicItem has to run first.
     */
    public ContainerItem graphicItem;
    public ContainerItem mSecondaryContainerItem;


    public abstract int getSourceType();

    public abstract boolean isMattingSupported();

    public AbstractEditPresenter(OutlineHost host) {
        super(host);
    }

    public boolean isFreeStyleFramePresenter() {
        return this instanceof FreeStyleFramePresenter;
    }

    public boolean isPipPresenter() {
        return this instanceof PipPresenter;
    }

    public final void resetCollageSelection() {
        // Clears and redraws only when a collage cell is actually selected (index not -1), so an
        // unselected collage costs no surface refresh.
        if (graphicItem.isCollageMode() && graphicItem.getSelectedBoundIndex() != -1) {
            graphicItem.resetSelectedBoundIndex();
            ((PresenterView2) host).refreshSurface();
        }
    }

    public void createMaskBitmap() {
        createMaskBitmapInternal(true);
    }

    public void createMaskBitmapInternal(final boolean changeSticker) {
        final GridImageItem item = graphicItem.getEditingGridItem();
        if (item == null) {
            Logger2.log("test-ai", " createMaskBitmap  mThumbNailBitmap : null");
            return;
        }
        // A second request while a mask is being built returns at once; the first build's
        // onMaskCreated releases the guard.
        if (mMaskInProgress) {
            return;
        }
        mMaskInProgress = true;
        // Without a usable thumbnail, the picture is captured first on the main thread and the
        // result goes through handler to DispatchingCallback kind 1 with the same item and flag.
        // Otherwise the mask is built from the existing thumbnail.
        if(!ImageUtils.isBitmapValid(item.mThumbBitmap)) {
            runOnMainThread(
                    () -> capturePicture(new HandlerBitmapCallback(new DispatchingCallback(1, this, item, changeSticker), this.handler)));
            return;
        }
        generateMaskBitmap(item, changeSticker);
    }

    public boolean tryCreateMaskBitmap() {
        GridImageItem editingGridItem = graphicItem.getEditingGridItem();
        // A mask is started only for an editing item that has no source bitmap yet while matting
        // is ready. Once setMaskBitmap stores a mask as sourceBitmap, later calls return false.
        if (editingGridItem != null && !ImageUtils.isBitmapValid(editingGridItem.sourceBitmap)
                && isMattingModeEnabled()) {
            // Returns false without starting anything when the fragment's view isn't ready.
            if (!((BaseEditFragment) host).isViewReady()) {
                Logger2.log("EditFragmentPresenter", "createMaskBitmapIfNeed fragment is Remove");
                return false;
            }
            createMaskBitmap();

            // True means createMaskBitmap was called, even though that call may still stop at the
            // in-progress guard.
            return true;
        }

        return false;
    }

    public final void generateMaskBitmap(final GridImageItem item, final boolean changeSticker) {
        // MultiTaskCallable kind 4 does the work on Schedulers.io(); observeOn puts the result
        // back on the main thread for onMaskCreated.
        MultiTaskCallable matteTask = new MultiTaskCallable(4, this, item);
        Observable task = Observable.fromCallable(matteTask);

        Scheduler defaultScheduler = Schedulers.io();

        Observable scheduledTask = task.subscribeOn(defaultScheduler)
                            .observeOn(AndroidSchedulers.mainThread());

        // Runs when the subscription starts, on the subscribing thread, so loading is shown before
        // the background work begins.
        Consumer<Disposable> finishCallback = disposable -> ((PresenterView2) host).showLoading(changeSticker);
        // An error is mapped to onMaskCreated(null), so a failed build takes the fallback-mask
        // path and still releases mMaskInProgress.
        LambdaObserver matteDisposable = new LambdaObserver(bitmap -> onMaskCreated((Bitmap) bitmap),
                error -> onMaskCreated(null), Functions.EMPTY_ACTION, Functions.emptyConsumer());

        try {
            scheduledTask.subscribe(new DisposableLambdaObserver(matteDisposable, finishCallback, Functions.EMPTY_ACTION));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Only a NullPointerException may leave a subscribe call, so other failures are wrapped.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }

        // Kept so onDestroy can dispose the build and hide loading if the page closes first.
        mMaskDisposable = matteDisposable;
    }

    /**
     * By default the same as hasGraphicItem; it decides whether the bound-item copy is saved and
     * restored.
     */
    public boolean hasSavedItems() {
        return hasGraphicItem();
    }

    public void applyMattingChanges() {

        // In collage mode nothing is captured; only the picture-in-picture presenter receives
        // onApplyResult(null, true).
        if (((ContainerItem)serviceState.primary).isCollageMode()) {
            if (isPipPresenter()) {
                onApplyResult(null, true);
            }

            return;
        }

        // With no bound items there is nothing to draw, so the apply ends at once with a null
        // bitmap.
        if (graphicItem.mBoundItems.isEmpty()) {
            onApplyResult(null, true);
            return;
        }

        // Clears the selection (-1) before the picture is captured.
        graphicItem.setSelectedBoundIndex(-1);

        ((PresenterView2)host).showLoading(true);

        // Locks flipping on the container and its items while the capture is pending.
        setAllItemsFlag(true);
        
        // The picture drawn with its bound items (the first commit's MaskCallback kind 0): on the
        // GL thread it becomes the editing item's texture and the flags clear (DispatchingFunction
        // 3), then MultiTaskRunnable 7 turns loading off and hands it to onApplyResult.
        runOnMainThread(() -> capturePicture(bitmap -> {
            if (bitmap != null) {
                new DispatchingFunction(3, this).invoke(bitmap);
            }
            this.handler.post(new MultiTaskRunnable(7, bitmap, this));
        }));
    }

    public final void startMatting() {
        startMattingWithMode(true, null);
    }

    public final void setAllItemsFlag(boolean b) {
        // No bound items means nothing to lock or unlock. Otherwise every entry of mItems is cast
        // to GridImageItem, so only those may be stored there.
        if (graphicItem.mBoundItems.isEmpty()) {
            return;
        }

        ContainerItem item = graphicItem;
        item.mFlipLocked = b;

        CopyOnWriteArrayList items = item.mItems;
        if (items != null && !items.isEmpty()) {
            Iterator iterator = item.mItems.iterator();
            while (iterator.hasNext()) {
                ((GridImageItem) iterator.next()).flipLocked = b;
            }
        }
    }

    public final boolean startMattingWithMode(boolean isDownload, ItemOperationCallback callback) {
        // Returns true when a download of the matting model was requested because it wasn't ready;
        // false means the model is ready and nothing was started.
        boolean ready = isMattingModelReady();
        
        if (!ready) {
            DownloadManager2.getInstance(this.context).download(isDownload, new MattingModeItem(), callback, 2, false, false);
            return true;
        }
        
        return false;
    }

    @Override
    public void onProgressChanged(int progress) {
        // The apply/cancel event is posted first on every branch.
        postApplyOrCancelEvent(true);

        // Three outcomes. Collage records the tool and closes the page. A tool without matting
        // drops the item's source and thumbnail bitmaps, restores the item order and closes.
        // Otherwise it records the tool, shows item 4 and captures the result asynchronously, and
        // saveCapture closes the page.
        if (graphicItem.hasCollageMode()) {
            addToHistory(progress);
            notifyViewChanged();
        } else if (!isMattingSupported()) {
            GridImageItem item = graphicItem.getEditingGridItem();
        
            if (item != null) {
                ImageUtils.recycleBitmap(item.sourceBitmap);
                ImageUtils.recycleBitmap(item.thumbnailBitmap);

                item.lastDrawTime = System.nanoTime();
            }
        
            restoreItemsOrder();
            notifyViewChanged();
        } else {
            addToHistory(progress);
            ((OutlineHost)host).setItemVisible(4, true);
            runOnMainThread(
                    () -> captureResult(progress));
        }
    }

    public String getCurrentImagePath() {
        GridImageItem item = graphicItem.getSelectedOrFirstItem();
        if (item == null) {
            return null;
        }

        // A non-empty label wins over the file path; for example, an empty label returns
        // imagePath.
        if (TextUtils.isEmpty(item.label)) {
            return item.imagePath;
        }

        return item.label;
    }

    public final boolean isMattingModeEnabled() {
        // Reads the same MattingHelper flag as isMattingModelReady.
        return MattingHelper.getInstance(this.context).ready;
    }

    /** The matting model is downloaded and started. */
    public final boolean isMattingModelReady() {
        return MattingHelper.getInstance(this.context).ready;
    }

    /** A presenter that reloads its image when the item is locked (FragmentTaskRunnable); the filter and background presenters say yes. */
    public boolean isDs2Presenter() {
        return false;
    }

    public void applyMattingResult(int progress) {
        GridImageItem item = this.graphicItem.getEditingGridItem();
        // Without an editing item nothing is recycled, reset or redrawn.
        if (item == null) {
            return;
        }

        ImageUtils.recycleBitmap(item.sourceBitmap);
        ImageUtils.recycleBitmap(item.thumbnailBitmap);
        
        item.lastDrawTime = System.nanoTime();

        // The reset is applied to the container held by the ServiceState singleton for this
        // context.
        MediaMetadataUtils.applyItemReset(progress, (ContainerItem)ServiceState.getInstance(this.context).primary);
        ((PresenterView2)host).refreshSurface();
    }

    @Override
    public void initGraphicItem() {
        // Reuses the container already in serviceState so the presenters share one; a new one is
        // created and published only when none exists.
        ContainerItem containerItem = (ContainerItem) serviceState.primary;
        
        graphicItem = containerItem;
        
        if (graphicItem == null) {
            graphicItem = new ContainerItem(context);
            serviceState.primary = graphicItem;
        }
    }

    @Override
    public boolean onBackPressed() {
        notifyViewChanged();
        return true;
    }

    @Override
    public void onDestroy() {

        LambdaObserver maskDisposable = this.mMaskDisposable;
        PresenterView2 presenterView = (PresenterView2) this.host;
        
        // Each observer is disposed only if it is still live, and loading is hidden after each
        // one, before the superclass teardown runs.
        if (maskDisposable != null && !maskDisposable.isDisposed()) {
            maskDisposable.dispose();
            
            presenterView.showLoading(false);
        }
        
        LambdaObserver dispose = this.mImageDisposable;
        if (dispose != null && !dispose.isDisposed()) {
            dispose.dispose();
            
            presenterView.showLoading(false);
        }
        
        super.onDestroy();
    }

    @Override
    public void onCancel(int tool) {
        // Free mode posts a disabled apply event, puts back the saved bound items and resets the
        // item for this tool; other modes go to onNonFreeModeCancel. Both then close the page.
        if (graphicItem.isFreeMode()) {
            postApplyOrCancelEvent(false);
            restoreItemsOrder();
            applyMattingResult(tool);
        } else {
            onNonFreeModeCancel();
        }
        notifyViewChanged();
    }

    /** The ratio a fresh background starts from: the drawn content's (the background page's default). */
    public float computeRatio() {
        return graphicItem.getContentRatio();
    }

    /** Whether the page's background source is still there (the background page checks its blur file). */
    public boolean isBackgroundAvailable() {
        return true;
    }

    /** Puts back the container size saved with the page's state (the background page); nothing by default. */
    public void restoreContainerSize(Bundle bundle) {
    }

    /** The page's cancel (FilterFragment's cancel and back, the background page's revert): onCancel(tool). */
    public void onItemSelected(int tool) {
        onCancel(tool);
    }

    public void onNonFreeModeCancel() {
        // By default a cancel outside free mode does only what onNoItemSelected does, which is
        // nothing in this class.
        onNoItemSelected();

    }

    public void restoreItemsOrder() {
        // Nothing is restored without a free-mode container or while the saved copy is empty.
        if (!hasGraphicItem()) {
            return;
        }

        if (!this.graphicItem.isFreeMode()) {
            return;
        }

        if (this.mPreBoundItemList.isEmpty()) {
            return;
        }

        // The saved list object itself becomes the container's bound items; no copy is made.
        this.graphicItem.mBoundItems = this.mPreBoundItemList;

        GridImageItem currentItem = this.graphicItem.getEditingGridItem();

        // Swaps current and previous textures, so the earlier texture is shown again and a second
        // swap would undo this one. The renderer then updates the item through DeferredTask kind
        // 1, and the container takes the restored texture's size; for example, a 1080×1350
        // previous texture gives a 1080×1350 container.
        if (currentItem != null && ModelUtils.isReady(currentItem.previousTexture)) {
            TextureInfo tempTexture = currentItem.currentTexture;

            currentItem.currentTexture = currentItem.previousTexture;
            currentItem.previousTexture = tempTexture;

            DeferredTask updateTask = new DeferredTask(currentItem, 1);

            ((PresenterView2)host).postToRenderer(updateTask);

            int width = currentItem.currentTexture.width;
            int height = currentItem.currentTexture.height;

            this.graphicItem.updateContainerSize(width, height);
        }
    }

    public final boolean hasValidItem() {
        // Unlike hasGraphicItem, this reads serviceState directly, so it gives an answer even
        // before initGraphicItem has run.
        ContainerItem item = (ContainerItem) serviceState.primary;
        
        if (item != null && item.isFreeMode()) {
            return true;
        }

        return false;
    }

    public boolean hasGraphicItem() {
        return graphicItem != null && graphicItem.isFreeMode();
    }

    @Override
    public final boolean isAllLocked() {
        ContainerItem item = (ContainerItem)serviceState.primary;
        return item.isAllLocked();
    }

    @Override
    public final boolean isLocked() {
        // The page counts as locked when the shared container is in scene mode.
        return ((ContainerItem)serviceState.primary).isSceneMode();
    }

    public static void postApplyOrCancelEvent(boolean enabled) {
        EventBus.getDefault();
        // Posted to the default bus: true after a tool change and false on cancel.
        EventBus.getDefault().post(new ApplyOrCancelEvent(enabled));
    }

    public final void loadImageAsync() {
        String str;
        BaseItem tempImageHolder;
        // In scene mode the current background item's name is loaded; otherwise the selected or
        // first item's path is loaded.
        if (graphicItem.isSceneMode()) {
            EditableSticker bgItem = graphicItem.getCurrentBgItem();
            tempImageHolder = bgItem;
            str = bgItem != null ? bgItem.name : null;
        } else {
            tempImageHolder = graphicItem.getSelectedOrFirstItem();
            str = getCurrentImagePath();
        }

        // With no path nothing is loaded and mImageDisposable keeps its old value.
        if (str == null) return;

        DispatchHolder dispatchHolder = DispatchHolder.getInstance(this.context);

        // MultiTaskCallable kind 3 runs with the DispatchHolder singleton on an io thread; the
        // bitmap arrives on the main thread.
        MultiTaskCallable targetTask = new MultiTaskCallable(3, dispatchHolder, str);

        Observable task = Observable.fromCallable(targetTask)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

        // Failures are only logged, and a result is stored only when setThumbBitmap accepts the
        // holder.
        LambdaObserver disposable = new LambdaObserver(bitmap -> setThumbBitmap(tempImageHolder, (Bitmap) bitmap),
                error -> Logger2.log(getPresenterName(), "loadImageAsync failed " + error), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        task.subscribe(disposable);

        mImageDisposable = disposable;
    }

    public final void onMaskCreated(Bitmap bitmap) {
        ((PresenterView2)host).showLoading(false);

        BaseEditFragment fragment = (BaseEditFragment) host;
        // Items are touched only while the fragment is attached and its view is ready; otherwise
        // only the guard is released.
        if (!fragment.isRemoving() && fragment.isViewReady()) {
            
            try {
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                if (ImageUtils.isBitmapValid(bitmap)) {
                    Logger2.log("test-ai", " createMaskBitmap  onCreateMaskFinish onCreateMaskSuccess");
                    setMaskBitmap(bitmap);
                } else {
                    Logger2.log("test-ai", " createMaskBitmap  onCreateMaskFinish onCreateMaskFailed");

                    GridImageItem tempBitmap = graphicItem.getEditingGridItem();

                    // When the build fails but a thumbnail exists, an empty ARGB_8888 mask the
                    // size of the thumbnail is used instead. For example, a 720×960 thumbnail
                    // gives a 720×960 transparent mask.
                    if (tempBitmap != null && ImageUtils.isBitmapValid(tempBitmap.mThumbBitmap)) {
                        bitmap = Bitmap.createBitmap(tempBitmap.mThumbBitmap.getWidth(), tempBitmap.mThumbBitmap.getHeight(), config);
                        setMaskBitmap(bitmap);
                    } else {
                        mMaskInProgress = false; // release guard on failure
                        return;
                    }
                }
                mMaskInProgress = false;
            } catch (Exception e) {
                Analytics.recordException(e, null, "");
                mMaskInProgress = false;
            }
        } else {
            Logger2.log("EditFragmentPresenter", "fragment is Remove");
            mMaskInProgress = false;
        }
    }

    /**
     * Called when an apply's result picture has arrived (ActionRunnable2), before it replaces the
     * edited one: the tool lets go of what its preview held.
     */
    public void onPresenterReady() {
    }

    public void onNoItemSelected() {
        
    }

    /**
     * EditStateListener's path hook for the tool presenters that listen to the edit state: they act
     * on the render result and the loading state, a newly selected path needs nothing from them.
     */
    public void onPathSelected(String path) {
    }

    public void onApplyResult(Bitmap bitmap, boolean flag) {
        
    }

    @Override
    public void onConfirm() {
        // Confirm applies only for a free-mode container; otherwise it does nothing.
        if (!hasGraphicItem()) {
            return;
        }

        applyMattingChanges();
    }

    public void setMaskBitmap(Bitmap bitmap) {
        GridImageItem tempItem = graphicItem.getEditingGridItem();

        if (tempItem == null) {
            return;
        }

        // The mask becomes the item's sourceBitmap, which tryCreateMaskBitmap checks before
        // starting another build.
        tempItem.sourceBitmap = bitmap;
        tempItem.lastDrawTime = System.nanoTime();
        
        ((PresenterView2)host).refreshSurface();
    }

    public void setThumbBitmap(BaseItem holder, Bitmap bitmap) {
        // Only a GridImageItem receives the thumbnail; any other holder gets nothing.
        if (holder instanceof GridImageItem) {
            ((GridImageItem)holder).mThumbBitmap = bitmap;
        }
    }

    public void addToHistory(int progress) {
        String prefix = AppUtils4.getToolPrefix(progress);
        
        // An empty prefix for the tool records nothing.
        if (TextUtils.isEmpty(prefix)) {
            return;
        }
        
        // Only a page that is neither all-locked nor locked appends the prefix to
        // Analytics.resumedPages.
        if (isAllLocked()) {
            ArrayList arrayList = Analytics.resumedPages;
            TextUtils.isEmpty(prefix);
        } else if (isLocked()) {
            ArrayList arrayList2 = Analytics.resumedPages;
            TextUtils.isEmpty(prefix);
        } else {
            Analytics.resumedPages.add(prefix);
        }
    }

    public void setMaskEnabled(boolean enabled) {
        // Does nothing for a missing or empty container. Otherwise it sets the container's export
        // mode and every item's textureDirty to the same value, then redraws.
        if (graphicItem == null || graphicItem.isEmpty()) {
            return;
        }

        ContainerItem containerItem = graphicItem;
        containerItem.mExportMode = enabled;

        for (int i = 0; i < containerItem.mItems.size(); i++) {
            ((GridImageItem) containerItem.mItems.get(i)).textureDirty = enabled;
        }

        PresenterView2 host = (PresenterView2)this.host;
        host.refreshSurface();
    }

    // The flag is held while the view is pressed and cleared on release or cancel.
    public final boolean onMaskTouch(MotionEvent event, View view) {
        int action = event.getAction();
        // Moves other than down, up and cancel return false, so they stay unconsumed.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                return false;
            }
            view.setPressed(false);
            setMaskEnabled(false);
            return true;
        }
        view.setPressed(true);
        setMaskEnabled(true);
        return true;
    }

    @Override
    public void restoreInstanceState(Intent intent, Bundle arguments, Bundle savedInstanceState) {
        
        // After a restart the saved bound items go back into the container, and a fresh copy is
        // kept so the container and the saved copy don't share one list. The editing item's
        // current texture points back at its previous one.
        if (savedInstanceState != null) {
            mRestored = true;

            List list = null;
            if (hasSavedItems()) {
                Serializable serializable = savedInstanceState.getSerializable("mPreBoundItemList");
                list = (List)serializable;

                mPreBoundItemList = list;

            }

            if (hasGraphicItem()) {
                graphicItem.mBoundItems = mPreBoundItemList;
                mPreBoundItemList = graphicItem.copyBoundItems();

                GridImageItem item = graphicItem.getEditingGridItem();
                if (item != null && item.previousTexture != null) {
                    item.currentTexture = item.previousTexture;
                }
            }
        }

        // On a fresh start the container's current bound items are copied as the state to return
        // to on cancel.
        if (!graphicItem.mBoundItems.isEmpty() && savedInstanceState == null) {

            mPreBoundItemList = graphicItem.copyBoundItems();
        }

        if (savedInstanceState == null && arguments != null) {
            mAutoJump = arguments.getString("Key.Image.Auto.Jump.GroupId");
            mAutoJumpId = arguments.getInt("Key.Image.Auto.Jump", -1);
            mFromUser = arguments.getBoolean("Key.FromUser", true);
        }
    }

    @Override
    public void saveState(Bundle outState) {
        // Mirrors restoreInstanceState: same key, written under the same hasSavedItems condition.
        if (hasSavedItems()) {
            outState.putSerializable("mPreBoundItemList", (Serializable)mPreBoundItemList);
        }
    }

    @Override
    public String getPresenterName() {
        return "EditFragmentPresenter";
    }

    public void postCaptureResult(Bitmap captureBitmap, String savePath, ContainerItem containerItem) {
        Runnable captureRunnable = () -> saveCapture(captureBitmap, savePath, containerItem);
        // saveCapture is deferred to handler rather than run on the caller's thread.
        handler.post(captureRunnable);
    }

    public void saveCapture(Bitmap bitmap, String filePath, ContainerItem graphicItem) {
        // With any null argument nothing is recorded, yet the view is still refreshed, item 4
        // hidden and the page closed. This is how captureResult ends when there is no renderer.
        if (bitmap != null && filePath != null && graphicItem != null) {
            ApplyCommand command = new ApplyCommand(getSourceType(), graphicItem);

            // The ApplyCommand is replayed on the "default" BackForwardManager before the event
            // carrying it is posted.
            BackForwardManager backStack = BackForwardManager.getOrCreateInstance(this.context, "default");

            backStack.replay(command);

            EventBus.getDefault();

            EventBus.getDefault().post(new SaveCaptureEvent(bitmap, command, filePath));
        }

        PresenterView2 view = (PresenterView2)this.host;

        view.refreshSurface();

        view.setItemVisible(4, false);
        
        notifyViewChanged();
    }

    /**
     * The main-thread step of an apply: asks the renderer for the edited picture; the bitmap comes
     * back to MultiCallback (kind 1), which applies it for the tool and records the capture.
     */
    /**
     * The picture's own frame (ImageTextureRender.captureBitmap), handed to the callback on the GL
     * thread at the next frame; null at once without a renderer.
     */
    public final void capturePicture(BitmapCallback callback) {
        PresenterView2 view = (PresenterView2) this.host;
        ImageTextureRender render = view.getImageRender();
        if (render == null) {
            callback.onBitmapLoaded(null);
            return;
        }
        // The callback is written under the renderer's lock, since the renderer delivers it from
        // the GL thread.
        synchronized (render) {
            render.captureCallback = callback;
        }
        view.refreshSurface();
    }

    public final void captureResult(int tool) {
        PresenterView2 view = (PresenterView2) this.host;
        ImageTextureRender render = view.getImageRender();
        if (render == null) {
            // Without a renderer, no picture is taken, and the null result still closes the page
            // through saveCapture.
            postCaptureResult(null, null, null);
            return;
        }
        // The picture's own frame (ImageTextureRender.captureBitmap), not the screen-sized capture
        // that setCaptureCallback asks for (the colour picker's).
        synchronized (render) {
            // The tool travels with MultiCallback, and the result comes back through handler
            // instead of the GL thread.
            render.captureCallback = new HandlerBitmapCallback(new MultiCallback(tool, 1, this), this.handler);
        }
        view.refreshSurface();
    }

    public void notifyViewChanged() {
        PresenterView2 host = (PresenterView2)this.host;
        
        // Passes the view and its own host to AppUtils3.removeFragmentInstance; back, cancel and
        // save all end here.
        AppUtils3.removeFragmentInstance(host.host, host);
    }
}
