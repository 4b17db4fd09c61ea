/*
 * Presents the cutout page for a picture-in-picture item. It keeps container, which holds the
 * shown bitmap, a cache bitmap and a containerItem transform, in step with graphicItem, and drives
 * cutoutController through its modes. Loading, mask creation, shape loading and AI mask saving run
 * as RxJava Singles on the io scheduler and report on the main thread; each observer is kept in a
 * field so disposePending and destroy can cancel it. The mask path runs from setThumbBitmap,
 * through a saved mask or createMaskBitmapInternal, and ends in setMaskBitmap. The released flag,
 * set by markReleased, stops new mask work and the AI mask display.
 */
package unnamed;

import io.reactivex.Single;

import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.bramerel.baseutils.cache.ImageCache;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.SaveCreateBitmapEvent;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.cutout.CutoutShapeItem;
import com.bravonex.pridavio.databinding.FragmentCutoutBinding;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class PipCutoutPresenter extends RenderModeCutoutPresenter implements ItemOperationCallback, BooleanListener {
    /**
     * Holds the edit mode, brush type and mask transform. In mode 2, scale and translate gestures
     * go to it instead of the container.
     */
    public ColorCloneable cutoutController;
    /**
     * Compared with cutoutController by isMattingSupported, and carried across saveState and
     * restoreInstanceState.
     */
    public ColorCloneable cutoutProperty;
    public String imagePath;
    public EditableSticker container;
    /**
     * Observers of running Singles. disposePending cancels the load, thumbnail and mask observers;
     * destroy also cancels the shape observer.
     */
    public CallbackPairObserver loadDisposable;
    /**
     * Set by markReleased. Mask creation, thumbnail handling and the display step of setMaskBitmap
     * all check it.
     */
    public boolean released;
    public String stickerPath;
    /**
     * The last mask built or recorded. setShape reuses it for the AI shape when it is valid, and
     * applyCutout puts it back on the container.
     */
    public Bitmap maskBitmap;
    public CallbackPairObserver shapeDisposable;
    /**
     * True while the AI shape is selected. setShape clears it for other shapes, and setMaskBitmap
     * shows a mask only while it is set.
     */
    public boolean aiSelected;
    /**
     * Set by updateAiMaskBitmap. When non-empty, setThumbBitmap loads the saved mask instead of
     * building a new one.
     */
    public String aiMaskPath;
    public CallbackPairObserver aiMaskDisposable;
    public CallbackPairObserver loadThumbDisposable;
    public CallbackPairObserver createMaskDisposable;
    public boolean pending;
    /** The cutout mode to apply (RunnableTask kind 21 hands it to the cutout view before applyCutout). */
    public int cutoutMode;

    public PipCutoutPresenter(BaseEditFragment mView) {
        super(mView);
    }

    @Override
    public void onAiStateChanged(boolean isAiChecked) {

    }

    // The cutout page's calls (CutoutEditor), on this presenter's own steps.

    @Override
    public void requestRender() {
        ((BaseEditFragment) view).requestRender();
    }

    @Override
    public void loadShapes() {
        startLoading();
    }

    @Override
    public void selectShape(CutoutShapeItem item, boolean fromUser) {
        setShape(item, fromUser);
    }

    @Override
    public void onExit() {
        notifyViewChanged();
    }

    /**
     * The eraser works on the pip picture's bitmap.
     */
    @Override
    public Bitmap getCutoutBitmap() {
        return getBitmap();
    }

    /**
     * The matting model is on the device and loaded.
     */
    public final boolean isModelDownloaded() {
        return isMattingModeEnabled();
    }

    @Override
    public String getPresenterName() {
        return "PipCutoutPresenter";
    }

    @Override
    public String getPath() {
        return "";
    }

    @Override
    public void onResultPath(String savePath) {

    }

    @Override
    public void notifyViewChanged() {
        super.notifyViewChanged();
        EventBus.getDefault();
        // Publishes the current sticker path, which is empty after a failed save in
        // saveStickerBitmap.
        EventBus.getDefault().post(new SaveCreateBitmapEvent(stickerPath));
    }

    public void saveStickerBitmap(final int filterId, Bitmap src) {
        // The crop mode follows the controller's reversed flag. When cropping returns null, the
        // uncropped source is used.
        boolean isExport = !cutoutController.isReversed();
        Bitmap cropBitmap = ImageUtils.cropBitmap(src, isExport);
        if (cropBitmap == null) {
            cropBitmap = src;
        }
        String fileName = "sticker_" + System.currentTimeMillis() + ".png";
        String filePath = AppFileUtils.getTranslateStickerDir(context) + "/" + fileName;
        stickerPath = filePath;
        BitmapDrawable drawable = new BitmapDrawable(cropBitmap);
        // The drawable is cached under the file path before the write, so the cache entry stays
        // even if saving fails and stickerPath is cleared.
        ImageCache.getInstance().put(filePath, drawable);
        boolean result = ImageUtils.saveBitmapToDisk(cropBitmap, Bitmap.CompressFormat.PNG, filePath, 99);
        if (!result) {
            stickerPath = "";
        }

        // notifyViewChanged is posted through handler, so the event goes out on that handler's
        // thread after the write has returned.
        handler.post(this::notifyViewChanged);
    }

    @Override
    public void onStart() {

    }

    @Override
    public boolean isAiEnabled() {
        return false;
    }

    @Override
    public boolean isRotationLocked() {
        return false;
    }

    @Override
    public void onScale(float scaleFactor) {
        // In mode 2 the controller scales. Otherwise, unless canScale rejects the step, the
        // container scale is multiplied and copied to graphicItem; for example, 1.2 by 1.5 gives
        // 1.8.
        if (cutoutController.getMode() == 2) {
            cutoutController.scaleBy(scaleFactor);
        } else {
            if (!AspectRatioMatrix.canScale(container.containerItem.mScale, scaleFactor)) {
                return;
            }
            container.containerItem.mScale *= scaleFactor;
            graphicItem.mScale = container.containerItem.mScale;
        }
        ((BaseEditFragment) (CutoutFragment) view).requestRender();
    }

    @Override
    public void onZoom(float startZoom) {
        if (cutoutController.getMode() == 2) {
            return;
        }
        cutoutController.zoom(startZoom);
        ((BaseEditFragment) (CutoutFragment) view).requestRender();
    }

    @Override
    public void onModeChanged() {
        // In mode 2 the controller restarts from an identity transform and is fitted to the
        // container ratio against the bitmap's aspect; for example, 800 by 600 gives 1.333. Other
        // modes reset the container and graphic item transforms instead.
        if (cutoutController.getMode() == 2) {
            final Bitmap maskBitmap = container.bitmap;
            cutoutController.resetTransform();
            if (ImageUtils.isBitmapValid(maskBitmap)) {
                cutoutController.fitToRatio(container.getRatio(), maskBitmap.getWidth() * 1.0f / maskBitmap.getHeight());
            }
            ((BaseEditFragment) (CutoutFragment) view).requestRender();
        } else {
            resetTransforms();
        }
        ((BaseEditFragment) (CutoutFragment) view).requestRender();
    }

    @Override
    public void onMatrixChanged(final SnapHelper matrixHelper,
                                final ImageSize imageSize, final Rect updateRect, final boolean isAnimFixMatrix) {
        // Nothing is done without both items, or when the preview matrix is identity.
        if (graphicItem == null || container == null || container.containerItem.checkPreviewMatrixIdentity()) {
            return;
        }
        // A container scale below 1 snaps both items back to their default matrix and property,
        // applies the edits and shows the preview, with no animation.
        if (container.containerItem.mScale < 1) {
            container.containerItem.resetMatrixAndProperty();
            graphicItem.resetMatrixAndProperty();
            ((BaseEditFragment) (CutoutFragment) view).applyEdits();
            ((CutoutFragment) view).setPreviewVisible(true);
            return;
        }

        if (!isAnimFixMatrix) {
            Transform2D matrixNew = matrixHelper.computeFitTransform(container.containerItem,
                    imageSize.width, imageSize.height, updateRect);
            // If the fitted target is within 0.005 of the current translation on both axes, the
            // item counts as already in place and no animation starts.
            if (Math.abs(matrixNew.tx - container.containerItem.mTranslateX) < 5.0f / 1000
                    && Math.abs(matrixNew.ty - container.containerItem.mTranslateY) < 5.0f / 1000) {
                return;
            }
            ((BaseEditFragment) (CutoutFragment) view).setEditingEnabled(true);
            BaseItem showItem = container.containerItem;
            // The animation runs from the container item's current translation and scale to the
            // fitted transform.
            Transform2D from = new Transform2D(showItem.mTranslateX, showItem.mTranslateY, showItem.mScale);
            MediaMetadataUtils.startTransformAnimator(showItem, from, matrixNew, this);
        }
    }

    @Override
    public void onItemStateChanged(int startDownload, BaseItemElement bean, String type) {

    }

    @Override
    public void onItemSelected(int position) {
        // Selecting an item drops the transforms, restores the render mode with no editing
        // background, then republishes the sticker path.
        resetTransforms();
        applyMattingResult(17);
        notifyViewChanged();
    }

    @Override
    public void onItemFailed(Throwable throwable, String msg, int itemType, BaseItemElement bean) {
        if (aiSelected) {
            ((ProgressView) (CutoutFragment) view).showProgressView(false);
        }
    }

    @Override
    public void onProgressUpdate(long count, long length, BaseItemElement bean) {

    }

    @Override
    public void onFileSaved(File resultFile, String urlKey, int itemType, BaseItemElement bean) {
        ((ProgressView) (CutoutFragment) view).showProgressView(false);
        // With the model now on the device, the mask is built for the current AI selection.
        if (isModelDownloaded()) {
            createMaskBitmapInternal(aiSelected);
        }
    }

    @Override
    public void setThumbBitmap(BaseItem item, Bitmap bitmap) {
        Logger2.debug("test-ai", "onLoadThumbNailFinish thumbnailBitmap = " + bitmap);
        // After release, the thumbnail result is ignored.
        if (released) {
            return;
        }
        // A saved AI mask path takes priority. It is loaded on the io scheduler with callbacks 10
        // and 11, and the observer is kept for disposePending.
        if (!TextUtils.isEmpty(aiMaskPath)) {
            Logger2.debug("test-ai", "onLoadThumbNailFinish loadSavedMask  ");
            Single single = Single.fromCallable(new PipCutoutTask(this, 2))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            CallbackPairObserver observer = new CallbackPairObserver(new PipCutoutCallback(this, 10),
                    new PipCutoutCallback(this, 11));
            single.subscribe(observer);
            loadThumbDisposable = observer;
            return;
        }
        // Without a saved mask, the mask is built only when the model is present; otherwise the
        // progress view is just hidden.
        if (isModelDownloaded()) {
            Logger2.debug("test-ai", "onLoadThumbNailFinish createMaskBitmap  ");
            createMaskBitmapInternal(aiSelected);
            return;
        }
        Logger2.debug("test-ai", "onLoadThumbNailFinish showProgressView = false  ");
        ((ProgressView) (CutoutFragment) view).showProgressView(false);
    }

    @Override
    public void startLoading() {
        // Cancelling pending work first keeps a stale load or mask result from arriving after the
        // new load starts.
        disposePending();
        ((ProgressView) (CutoutFragment) view).updateViewState(4, true);
        Single single = Single.fromCallable(new PipCutoutTask(this, 0))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        CallbackPairObserver observer = new CallbackPairObserver(new PipCutoutCallback(this, 6),
                new PipCutoutCallback(this, 7));
        single.subscribe(observer);
        loadDisposable = observer;
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public boolean hasGraphicItem() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        ((ProgressView) (CutoutFragment) view).showProgressView(false);
        // Back restores the render mode saved in renderMode before publishing the sticker path.
        graphicItem.mIndexCounter = renderMode;
        notifyViewChanged();
        return true;
    }

    @Override
    public void saveState(final Bundle outState) {
        super.saveState(outState);
        outState.putSerializable("mPreCutoutProperty", cutoutProperty);
        outState.putBoolean("isSelectedAi", aiSelected);
        outState.putString("mAiMaskPath", aiMaskPath);
    }

    @Override
    public void createMaskBitmap() {
        createMaskBitmapInternal(aiSelected);
    }

    @Override
    public void clearContainerBitmap() {
        if (container != null) {
            // lastUpdateTime is stamped with System.nanoTime at every container bitmap change in
            // this class.
            container.bitmap = null;
            container.lastUpdateTime = System.nanoTime();
        }
    }

    /**
     * Hands the model check to callback: with the matting model on the device it goes on (the
     * callback builds the mask); without it the progress view is just hidden, as after the
     * thumbnail load.
     */
    public void checkModelState(PipCutoutCallback callback) {
        if (isModelDownloaded()) {
            callback.accept(Boolean.TRUE);
            return;
        }
        ((ProgressView) (CutoutFragment) view).showProgressView(false);
    }

    @Override
    public void createMaskBitmapInternal(final boolean isCreateAiMask) {

        // The cache bitmap must be valid before a mask can be built.
        if (!ImageUtils.isBitmapValid(container.cacheBitmap)) {
            Logger2.debug("test-ai", " createMaskBitmap  mThumbNailBitmap : null");
            return;
        }
        // mMaskInProgress blocks a second request until it is cleared, and released stops new work
        // after release.
        if (mMaskInProgress || released) {
            return;
        }
        ((ProgressView) (CutoutFragment) view).showProgressView(isCreateAiMask);
        mMaskInProgress = true;
        Single single = Single.fromCallable(new PipCutoutTask(this, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The subscriber pairs the result observer with a progress consumer for the same AI flag.
        // The observer is stored only after subscribe returns.
        final MaskProgressConsumer progress = new MaskProgressConsumer(this, isCreateAiMask, 3);
        CallbackPairObserver observer = new CallbackPairObserver(
                new PipCutoutCallback(this, 0),
                new PipCutoutCallback(this, 1));
        try {
            single.subscribe(new RemoteConfigFetcher(observer, progress));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // other failures are reported as a NullPointerException with the cause attached
            io.reactivex.exceptions.Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
        createMaskDisposable = observer;
    }

    @Override
    public boolean isMattingSupported() {
        // True when the controller's state differs from the saved cutoutProperty.
        return !cutoutController.isSame(cutoutProperty);
    }

    @Override
    public void applyBitmap(Bitmap v) {
        container.bitmap = v;
        container.lastUpdateTime = System.nanoTime();
        ((BaseEditFragment) (CutoutFragment) view).requestRender();
    }

    public void resetTransforms() {
        if (container != null) {
            container.containerItem.resetMatrixAndProperty();

        }
        graphicItem.resetMatrixAndProperty();
    }

    @Override
    public int getSourceType() {
        return ImageLoadUtils.CODE_3;
    }

    @Override
    public void setRenderClearMode() {

    }

    @Override
    public void applyCutout() {
        applyBitmap(maskBitmap);
    }

    @Override
    public float getRotation() {
        return container == null ? 1f : container.containerItem.mScale;
    }

    @Override
    public Bitmap getBitmap() {
        return container.bitmap;
    }

    @Override
    public void resetCutout(int fragmentId) {
        // Any mode other than 0 is switched to mode 4, with brush type 1 and an unscaled mask
        // matrix.
        if (cutoutController.getMode() != 0) {
            cutoutController.setMode(4);
            cutoutController.setBrushType(1);
            cutoutController.getMaskMatrix().setScale(1.0F, 1.0F);
        }
        CutoutFragment cutoutView = (CutoutFragment) view;
        ((ProgressView) cutoutView).updateViewState(4, true);
        resetTransforms();
        // Callback 9 is accepted with true when the model is present; otherwise only the progress
        // view is hidden.
        checkModelState(new PipCutoutCallback(this, 9));
        ((BaseEditFragment) cutoutView).requestRender();
    }

    @Override
    public void onReset(boolean applyAll) {
        resetCutout(17);
    }

    @Override
    public void applyMattingResult(int fragmentId) {
        ContainerItem item = graphicItem;
        // Restores the saved render mode and drops the editing background item before redrawing.
        item.mIndexCounter = renderMode;
        item.mEditingBgItem = null;
        ((BaseEditFragment) (CutoutFragment) view).requestRender();
    }

    @Override
    public void onTransformAnimationEnd(boolean previewVisible) {
        BaseItem item = graphicItem;
        BaseItem containerItem = container.containerItem;
        // Copies the container item's final translation and scale onto graphicItem, so both items
        // stay aligned after the animation.
        item.mTranslateX = containerItem.mTranslateX;
        item.mTranslateY = containerItem.mTranslateY;
        item.mScale = containerItem.mScale;
        ((CutoutFragment) view).setPreviewVisible(previewVisible);
    }

    @Override
    public void setShape(CutoutShapeItem pipItem, boolean applyAll) {
        if (pipItem == null) {
            return;
        }
        // Every shape choice starts with the AI selection and the from-user flag cleared. Only
        // type 1 sets the AI flag again.
        aiSelected = false;
        mFromUser = false;
        switch (pipItem.getType()) {
            case 0:
                if (container == null) {
                    Logger2.debug("PipCutoutPresenter", "onSelectShape  error pipitem = null");
                    return;
                }
                // A previous shape load is cancelled, so only the latest selection's result
                // reaches handler 7.
                if (shapeDisposable != null && !shapeDisposable.isDisposed()) {
                    shapeDisposable.dispose();
                }
                Single single = Single.fromCallable(
                        new MultiTaskCallable(19, this, pipItem)
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

                CallbackPairObserver observer = new CallbackPairObserver(new MultiplexHandler(7,
                        this, pipItem), new PipCutoutCallback(this, 5));
                single.subscribe(observer);
                shapeDisposable = observer;

                break;
            case - 1:
                // Type -1 turns editing off: mode 0, brush 0 and the edit tools hidden.
                cutoutController.setMode(0);
                cutoutController.setBrushType(0);
                ((CutoutFragment) view).setEditToolsVisible(false);
                ((BaseEditFragment) (CutoutFragment) view).requestRender();
                break;
            case 1:
                aiSelected = true;
                // With the model present, an existing valid mask is shown directly; otherwise a
                // new one is built. After release, nothing happens.
                if (isModelDownloaded()) {
                    if (released) {
                        return;
                    }
                    if (ImageUtils.isBitmapValid(maskBitmap)) {
                        setMaskBitmap(maskBitmap);
                    } else {
                        createMaskBitmapInternal(aiSelected);
                    }
                    return;
                }
                // Without the model, a download starts only when the network is available, with a
                // progress view and a downloading toast. Offline, only a network error toast is
                // shown.
                if (StringUtils.isNetworkAvailable(context)) {
                    startMattingWithMode(false, this);
                    ((ProgressView) (CutoutFragment) view).showProgressView(true);
                    CommonUtils.showCenterToast(Toast.LENGTH_SHORT, context.getString(R.string.model_downloading));
                } else {
                    CommonUtils.showCenterToast(Toast.LENGTH_SHORT, context.getString(R.string.network_error));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void updateAiMaskBitmap() {
        Logger2.log(3, "PipCutoutPresenter", "updateAiMskBitmap");
        // The container bitmap becomes the current mask and is written to the aiMask file in the
        // pip temp directory. The path is set before the write runs.
        final Bitmap maskBitmap = this.maskBitmap = container.bitmap;
        aiMaskPath = AppFileUtils.getPipTempDir(context).concat("aiMask");
        // Any earlier save is cancelled, so only the latest save keeps running.
        if (aiMaskDisposable != null && !aiMaskDisposable.isDisposed()) {
            aiMaskDisposable.dispose();
        }
        aiMaskDisposable = null;
        Single single = Single.fromCallable(new MultiTaskCallable(20, this, maskBitmap))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        CallbackPairObserver observer = new CallbackPairObserver(new PipCutoutCallback(this, 8),
                new MultiTypeHandler3(2));
        single.subscribe(observer);
        aiMaskDisposable = observer;
    }

    @Override
    public void translateBy(float startX, float startY) {
        // In mode 2 the drag moves the controller. Otherwise the container item moves by the
        // delta, and graphicItem takes the same translation.
        if (cutoutController.getMode() == 2) {
            cutoutController.translateBy(startX, startY);
        } else {
            container.containerItem.mTranslateX += startX;
            container.containerItem.mTranslateY += startY;
            graphicItem.mTranslateX = container.containerItem.mTranslateX;
            graphicItem.mTranslateY = container.containerItem.mTranslateY;
        }
        ((BaseEditFragment) (CutoutFragment) view).requestRender();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Besides the load, thumbnail and mask work, the shape load is cancelled here.
        disposePending();
        if (shapeDisposable != null && !shapeDisposable.isDisposed()) {
            shapeDisposable.dispose();
        }
    }

    public void disposePending() {
        // Each observer is disposed only when it is present and not already disposed. The shape
        // and AI mask observers are left alone.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        if (loadThumbDisposable != null && !loadThumbDisposable.isDisposed()) {
            loadThumbDisposable.dispose();
        }
        if (createMaskDisposable != null && !createMaskDisposable.isDisposed()) {
            createMaskDisposable.dispose();
        }
    }

    @Override
    public float getScale() {
        return cutoutController.getScale();
    }

    @Override
    public float getCurrentContainerRatio() {
        // Without a container, the ratio defaults to 1.
        if (container == null) {
            Logger2.debug("PipCutoutPresenter", "getCurrentContainerRatio error");
            return 1.0f;
        }
        return container.getRatio();
    }

    @Override
    public void setMaskMode(boolean previewActivity) {
        // True selects mode 1; false selects mode 3.
        cutoutController.setMode(previewActivity ? 1 : 3);
        ((BaseEditFragment) (CutoutFragment) view).requestRender();
    }

    @Override
    public void setMaskBitmap(Bitmap maskBitmap) {
        Logger2.log(3, "PipCutoutPresenter", "onCreateMaskSuccess");
        CutoutFragment cutoutView = (CutoutFragment) view;
        ((ProgressView) cutoutView).updateViewState(4, false);
        this.maskBitmap = maskBitmap;
        if (aiSelected && !released) {
            cutoutView.setEditToolsVisible(true);
            cutoutController.resetTransform();
            // Fits the controller to the container ratio against the mask aspect, then enters mode
            // 1 with undo and redo disabled for the fresh mask.
            cutoutController.fitToRatio(container.getRatio(), this.maskBitmap.getWidth() * 1.0f / this.maskBitmap.getHeight());
            cutoutController.setMode(1);
            cutoutController.setCanUndo(false);
            cutoutController.setCanRedo(false);
            container.bitmap = maskBitmap;
            container.lastUpdateTime = System.nanoTime();
            ((BaseEditFragment) cutoutView).requestRender();
        }
    }

    @Override
    public void resetMode() {
        cutoutController.setMode(1);
    }

    @Override
    public void markReleased() {
        released = true;
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public void recordCurrentMaskBitmap() {
        Logger2.log(3, "PipCutoutPresenter", "recordCurrentMaskBitmap");
        // A mutable ARGB_8888 copy, so later edits to the container bitmap leave the recorded mask
        // unchanged.
        maskBitmap = container.bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    public void restoreInstanceState(final Intent intent, final Bundle savedState, final Bundle persistentState) {
        super.restoreInstanceState(intent, savedState, persistentState);
        imagePath = savedState.getString("Key.Pick.Image.path");
        if (persistentState != null) {
            cutoutProperty = (ColorCloneable) persistentState.getSerializable("mPreCutoutProperty");
            aiSelected = persistentState.getBoolean("isSelectedAi");
            aiMaskPath = persistentState.getString("mAiMaskPath");
            // A restored mode 4 is mapped back to mode 2 in brush mode, and to mode 1 otherwise.
            if (cutoutController.getMode() == 4) {
                if (cutoutController.isBrushMode()) {
                    cutoutController.setMode(2);
                } else {
                    cutoutController.setMode(1);
                }
            }
        }
        CutoutFragment fragment = (CutoutFragment) view;
        // The edit tools start hidden, and the next button is reset to the unflipped apply icon.
        fragment.setEditToolsVisible(false);
        fragment.binding.fcIvBtnNext.setRotationY(0.0F);
        fragment.binding.fcIvBtnNext.setImageResource(R.drawable.icon_apply);
    }
}
