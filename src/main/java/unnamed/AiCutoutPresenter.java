/*
 * Drives the pip cutout page. It picks up the selected picture of the edited container, keeps a
 * working cutout property beside a cloned original, and applies the page's choices to them: a
 * shape, an AI-made mask, pan, scale, zoom, cancel or apply. Thumbnail loading, mask creation,
 * saved-mask loading and shape cutting run on RxJava io threads and deliver on the main thread.
 * Their CallbackPairObserver handles are kept in fields so that a new start or destroy can dispose
 * them. Picture changes swap the sticker's bitmap and stamp lastUpdateTime with System.nanoTime().
 * initGraphicItem has to run first, because nearly every other method reads the sticker it sets.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.cutout.CutoutShapeItem;
import com.bravonex.pridavio.databinding.FragmentCutoutBinding;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Single;

public final class AiCutoutPresenter extends BaseCutoutPresenter implements BooleanListener, ItemOperationCallback {
    /**
     * File path of the AI mask. updateAiMaskBitmap sets it to the pip temp directory plus
     * "aiMask", and it is saved and restored with the instance state. When it is non-empty,
     * setThumbBitmap loads the saved mask instead of creating a new one.
     */
    public String aiMaskPath;
    /**
     * The mask last produced or recorded. When it is a valid bitmap, setShape reuses it for the AI
     * shape instead of running createMaskBitmap again, and applyMaskBitmap puts it on display.
     */
    public Bitmap maskBitmap;
    /**
     * Handles of the thumbnail, mask-update and shape-cutout tasks, kept so that destroy can
     * dispose the ones still running.
     */
    public CallbackPairObserver thumbDisposable;
    public CallbackPairObserver maskUpdateDisposable;
    public CallbackPairObserver cutoutDisposable;
    /**
     * Snapshot cloned from the sticker's cutout property in onRestoreEditing. resetEditState and
     * prepareEditing clone it back into the working property, and isMattingSupported and
     * hasPropertyChanged compare against it.
     */
    public ColorCloneable originalProperty;
    /**
     * The working cutout property. onRestoreEditing, resetEditState and prepareEditing make it the
     * same object as sticker.cutoutProperty, so its edits appear on the next render.
     */
    public ColorCloneable editingProperty;
    /**
     * Whether matting mode was enabled when startThumbnailMask last started a task.
     */
    public boolean wasAiActive;
    /**
     * Set by prepareEditing. While it is true, createMaskBitmap, the AI branch of setShape,
     * setThumbBitmap's mask step and onCreateMaskSuccess's apply step are all skipped, so they
     * cannot overwrite the property being edited.
     */
    public boolean isEditingMode;
    /**
     * True only after the AI shape (type 1) is chosen; any other shape clears it. It gates the
     * apply step in onCreateMaskSuccess and the loading hide in onItemFailed, and it is saved in
     * the Bundle.
     */
    public boolean isSelectedAi;
    /**
     * The container the cutout works on and the pip picture cut out of it, taken when the
     * presenter picks up its item; the picture's texture size is kept so a reset can put it back.
     */
    public ContainerItem baseItem;
    /**
     * The pip picture being cut, read from the container's current editable selection in
     * initGraphicItem.
     */
    public EditableSticker sticker;
    public int dealTextureWidth;
    public int dealTextureHeight;
    /** The pip's picture (its mask) when the page opened, which cancel puts back. */
    public Bitmap openBitmap;
    /**
     * Display state that resetEditState writes back into baseItem.displayState.
     */
    public int savedDisplayState;
    /**
     * Set when createMaskBitmap starts a mask task. While it is true, further calls return without
     * starting another task.
     */
    public boolean isCreatingMask;
    /**
     * The screen this presenter drives, under the name the presenter's code reads it by (host).
     */
    public final ViewRef viewRef = this.host;
    /**
     * Cleared whenever setShape receives a shape.
     */
    public boolean isMaskEdited;

    public AiCutoutPresenter(BaseEditFragment baseEditFragment) {
        super(baseEditFragment);
    }

    @Override
    public final void destroy() {
        // The thumbnail, mask update and cutout tasks are disposed here, so their main-thread
        // callbacks cannot run on a destroyed presenter.
        super.destroy();
        CallbackPairObserver observer = this.thumbDisposable;
        if (observer != null && !observer.isDisposed()) {
            DisposableHelper.dispose(this.thumbDisposable);
        }
        CallbackPairObserver observer1 = this.maskUpdateDisposable;
        if (observer1 != null && !observer1.isDisposed()) {
            DisposableHelper.dispose(this.maskUpdateDisposable);
        }
        CallbackPairObserver observer2 = this.cutoutDisposable;
        if (observer2 != null && !observer2.isDisposed()) {
            DisposableHelper.dispose(this.cutoutDisposable);
        }
    }

    @Override
    public void initGraphicItem() {
        super.initGraphicItem();
        // baseItem and graphicItem name the same container object, so a write through either name
        // reaches one item.
        this.baseItem = this.graphicItem;
        // Only the pip menu opens this presenter (cutoutFrom 1): it cuts the pip being edited, as
        // the pip's other pages read it.
        this.sticker = this.graphicItem.getCurrentEditable().getSelected();
        if (this.sticker != null) {
            this.dealTextureWidth = this.sticker.mDealTextureWidth;
            this.dealTextureHeight = this.sticker.mDealTextureHeight;
            this.openBitmap = this.sticker.bitmap;
            // The property snapshot is taken only when there is a sticker, since onRestoreEditing
            // reads sticker.cutoutProperty.
            onRestoreEditing();
        }
    }

    // The cutout page's calls (CutoutEditor), on this presenter's own steps.

    /** The shapes (startThumbnailMask) and the pip's thumbnail (getCurrentImagePath), which starts its cut (setThumbBitmap). */
    @Override
    public void loadShapes() {
        startThumbnailMask();
        loadImageAsync();
    }

    @Override
    public String getCurrentImagePath() {
        // The sticker's name serves as the image path that the thumbnail load reads.
        return this.sticker.name;
    }

    @Override
    public void selectShape(CutoutShapeItem item, boolean fromUser) {
        setShape(item, fromUser);
    }

    /** Cancel: the pip's cut from before the page comes back (resetEditState), and its picture as the page opened on it. */
    @Override
    public void cancelEdit() {
        // Properties and transforms are restored before the opening picture is put back and
        // rendered.
        resetEditState();
        setDisplayBitmap(this.openBitmap);
    }

    /** Apply: the cut stays on the pip, a changed one as one step of the pip history (as the pip's other pages record theirs). */
    @Override
    public void saveResult(boolean fromUser) {
        // Only a cut whose working property differs from the original adds a step. A clone of the
        // item, not the live one, is handed to the "pip" history.
        if (isMattingSupported()) {
            try {
                BackForwardManager.getInstanceByKey("pip").replay(new ApplyCommand(getSourceType(), this.graphicItem.clone()));
            } catch (CloneNotSupportedException e) {
                // without a copy of the item no history entry is recorded
            }
        }
        // This runs whether or not a history step was recorded, and tells the host that the view
        // changed.
        applyChanges();
    }

    /**
     * Matting counts as supported only while the edited property differs from the original.
     */
    @Override
    public boolean isMattingSupported() {
        return !this.editingProperty.isSame(this.originalProperty);
    }

    @Override
    public final String getPresenterName() {
        return "PipCutoutPresenter";
    }

    @Override
    public final void recordMask() {
        Logger2.log(3, "PipCutoutPresenter", "recordCurrentMaskBitmap");
        // A mutable ARGB_8888 copy, so later swaps of the sticker's bitmap leave the recorded mask
        // unchanged.
        this.maskBitmap = this.sticker.bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    public final void refreshMask() {
        createMaskBitmap(this.isSelectedAi);
    }

    @Override
    public final void updateAiMaskBitmap() {
        Logger2.log(3, "PipCutoutPresenter", "updateAiMskBitmap");
        // Unlike recordMask, this keeps the sticker's current bitmap object itself rather than a
        // copy.
        Bitmap bitmap = this.sticker.bitmap;
        this.maskBitmap = bitmap;
        this.aiMaskPath = AppFileUtils.getPipTempDir(this.context).concat("aiMask");
        // Any running update is disposed and the field cleared before a new one starts, so only
        // the latest task can deliver.
        CallbackPairObserver observer = this.maskUpdateDisposable;
        if (observer != null && !observer.isDisposed()) {
            DisposableHelper.dispose(this.maskUpdateDisposable);
        }
        this.maskUpdateDisposable = null;
        MultiTaskCallable multiTaskCallable = new MultiTaskCallable(16, this, bitmap);
        // The callable runs on an io thread. Its success goes to CutoutPresenterCallback case 0 on
        // the main thread.
        Single single = Single.fromCallable(multiTaskCallable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        CallbackPairObserver observer2 = new CallbackPairObserver(new CutoutPresenterCallback(this, 0), new MultiTaskHelper(8));
        single.subscribe(observer2);
        this.maskUpdateDisposable = observer2;
    }

    @Override
    public final void createMaskBitmap(boolean z) {
        try {
            // A mask needs the thumbnail that setThumbBitmap stores. A call made before the
            // thumbnail arrives only logs.
            if (!ImageUtils.isBitmapValid(this.sticker.mThumbBitmap)) {
                Logger2.debug("test-ai", " createMaskBitmap  mThumbNailBitmap : null");
            } else if (this.isCreatingMask || this.isEditingMode) {
            } else {
                // The busy flag is raised before the task is built, so a second call during the
                // run is dropped.
                this.isCreatingMask = true;
                ImageLoadTask imageLoadTask = new ImageLoadTask(this, 0);
                Single single = Single.fromCallable(imageLoadTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // MaskProgressConsumer carries the AI choice z. Success and failure go to
                // CutoutPresenterCallback cases 1 and 2.
                MaskProgressConsumer maskProgressConsumer = new MaskProgressConsumer(this, z, 2);
                CallbackPairObserver observer = new CallbackPairObserver(new CutoutPresenterCallback(this, 1), new CutoutPresenterCallback(this, 2));
                try {
                    single.subscribe(new RemoteConfigFetcher(observer, maskProgressConsumer));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable th) {
                    // Fatal errors escape as they are. Any other non-NullPointerException is
                    // wrapped as the cause of a NullPointerException, which the outer catch then
                    // rethrows unchanged.
                    io.reactivex.exceptions.Exceptions.throwIfFatal(th);
                    NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                    nullPointerException.initCause(th);
                    throw nullPointerException;
                }
            }
        } catch (Throwable th2) {
            // rethrowUnchecked lets a checked throwable leave this method without a throws clause.
            throw rethrowUnchecked(th2);
        }
    }

    @Override
    public final void applyMaskBitmap() {
        setDisplayBitmap(this.maskBitmap);
    }

    @Override
    public final int getSourceType() {
        return ImageLoadUtils.CODE_3;
    }

    @Override
    public final void onValueChanged(boolean z) {
        // The sticker container's pan and scale are copied onto baseItem so that both containers
        // agree before the preview is toggled.
        this.baseItem.mTranslateX = this.sticker.containerItem.mTranslateX;
        this.baseItem.mTranslateY = this.sticker.containerItem.mTranslateY;
        this.baseItem.mScale = this.sticker.containerItem.mScale;
        ((CutoutFragment) ((Marker) this.viewRef)).setPreviewVisible(z);
    }

    @Override
    public final boolean canShowAi() {
        return false;
    }

    @Override
    public final float getRotation() {
        return this.sticker.containerItem.mScale;
    }

    @Override
    public final float getScale() {
        return this.editingProperty.getScale();
    }

    @Override
    public final void applyScale(float f) {
        // In mode 2 the gesture scales the cut shape through the property. Otherwise it scales the
        // sticker's container, and only if AspectRatioMatrix.canScale accepts the change; a
        // rejected change returns without rendering.
        if (this.editingProperty.getMode() == 2) {
            this.editingProperty.scaleBy(f);
        } else if (!AspectRatioMatrix.canScale(this.sticker.containerItem.mScale, f)) {
            return;
        } else {
            BaseItem baseItem = this.sticker.containerItem;
            // Worked example: mScale 1.5 with f 1.2 gives 1.8, which is written to both
            // containers.
            float f2 = baseItem.mScale * f;
            baseItem.mScale = f2;
            this.baseItem.mScale = f2;
        }
        ((BaseEditFragment) ((Marker) this.viewRef)).requestRender();
    }

    @Override
    public final void restoreInstanceState(Intent intent, Bundle bundle, Bundle bundle2) {
        super.restoreInstanceState(intent, bundle, bundle2);
        // These keys are the ones saveState writes, read back from the third Bundle.
        if (bundle2 != null) {
            this.originalProperty = (ColorCloneable) bundle2.getSerializable("mPreCutoutProperty");
            this.isSelectedAi = bundle2.getBoolean("isSelectedAi");
            this.aiMaskPath = bundle2.getString("mAiMaskPath");
            // A working property left in mode 4, which onCropApplied sets, returns to mode 2 when
            // it has a non-zero shape type and to mode 1 otherwise.
            if (this.editingProperty.getMode() == 4) {
                if (this.editingProperty.getShapeType() != 0) {
                    this.editingProperty.setMode(2);
                } else {
                    this.editingProperty.setMode(1);
                }
            }
        }
        // The page controls are reset: the eraser hint is hidden and the next button shows the
        // apply icon, unmirrored.
        CutoutFragment cutoutFragment = (CutoutFragment) ((Marker) this.viewRef);
        cutoutFragment.setEraserHintVisible(false);
        cutoutFragment.binding.fcIvBtnNext.setRotationY(0.0f);
        cutoutFragment.binding.fcIvBtnNext.setImageResource(R.drawable.icon_apply);
        ((BaseEditFragment) ((Marker) this.viewRef)).resetEditor();
    }

    @Override
    public final String getPath() {
        return "";
    }

    @Override
    public final void saveState(Bundle bundle) {
        super.saveState(bundle);
        // These keys must match the ones restoreInstanceState reads.
        bundle.putSerializable("mPreCutoutProperty", this.originalProperty);
        bundle.putBoolean("isSelectedAi", this.isSelectedAi);
        bundle.putString("mAiMaskPath", this.aiMaskPath);
    }

    @Override
    public final void onRenderBitmap(int i, Bitmap bitmap) {
        // The crop flag is the inverse of the property's reversed state. If cropping yields null,
        // the uncropped bitmap is passed on.
        Bitmap cropped = ImageUtils.cropBitmap(bitmap, !this.editingProperty.isReversed());
        if (cropped != null) {
            bitmap = cropped;
        }
        super.onRenderBitmap(i, bitmap);
    }

    @Override
    public final boolean isTouchDisabled() {
        return false;
    }

    @Override
    public final boolean isPanEnabled() {
        return false;
    }

    @Override
    public final void applyPan(float f, float f2) {
        // In mode 2 the pan moves the cut shape. Otherwise both containers get the same new
        // offset; for example, (10, 5) moved by (3, -2) becomes (13, 3).
        if (this.editingProperty.getMode() == 2) {
            this.editingProperty.translateBy(f, f2);
        } else {
            BaseItem baseItem = this.sticker.containerItem;
            float f3 = baseItem.mTranslateX + f;
            float f4 = baseItem.mTranslateY + f2;
            baseItem.mTranslateX = f3;
            baseItem.mTranslateY = f4;
            BaseItem baseItem2 = this.baseItem;
            baseItem2.mTranslateX = f3;
            baseItem2.mTranslateY = f4;
        }
        ((BaseEditFragment) ((Marker) this.viewRef)).requestRender();
    }

    @Override
    public final void setShape(CutoutShapeItem cutoutShapeItem, boolean z) {
        // A null item changes nothing.
        if (cutoutShapeItem != null) {
            this.isMaskEdited = false;
            this.isSelectedAi = false;
            int type = cutoutShapeItem.getType();
            // Type -1 removes the cut: mode 0, shape type 0, eraser hint hidden.
            if (type == -1) {
                this.editingProperty.setMode(0);
                this.editingProperty.setShapeType(0);
                ((CutoutFragment) ((Marker) this.viewRef)).setEraserHintVisible(false);
                ((BaseEditFragment) ((Marker) this.viewRef)).requestRender();
            } else if (type == 0) {
                ((PresenterView2) ((Marker) this.viewRef)).showLoading(false);
                // Type 0 cuts the shape in the background, replacing any cut still running. Its
                // result goes to MultiplexHandler together with the item.
                CallbackPairObserver observer = this.cutoutDisposable;
                if (observer != null && !observer.isDisposed()) {
                    DisposableHelper.dispose(this.cutoutDisposable);
                }
                MultiTaskCallable multiTaskCallable = new MultiTaskCallable(17, this, cutoutShapeItem);
                Single single = Single.fromCallable(multiTaskCallable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                CallbackPairObserver observer2 = new CallbackPairObserver(new MultiplexHandler(2, this, cutoutShapeItem), new MultiTaskHelper(9));
                single.subscribe(observer2);
                this.cutoutDisposable = observer2;
            } else if (type == 1) {
                // Type 1 is the AI cut. If matting is not enabled it needs the network: offline,
                // an error toast shows and nothing starts; online, matting setup starts with this
                // presenter, loading shows, and onFileSaved later creates the mask once matting is
                // enabled.
                this.isSelectedAi = true;
                if (!isMattingModeEnabled()) {
                    if (!StringUtils.isNetworkAvailable(this.context)) {
                        CommonUtils.showCenterToast(0, this.context.getString(R.string.network_error));
                        return;
                    } else {
                        startMattingWithMode(true, this);
                        ((PresenterView2) ((Marker) this.viewRef)).showLoading(true);
                        CommonUtils.showCenterToast(0, this.context.getString(R.string.model_downloading));
                        return;
                    }
                }
                if (this.isEditingMode) {
                    return;
                }
                // A valid held mask is applied at once; otherwise a new mask is created.
                if (ImageUtils.isBitmapValid(this.maskBitmap)) {
                    onCreateMaskSuccess(this.maskBitmap);
                } else {
                    createMaskBitmap(this.isSelectedAi);
                }
            }
        }
    }

    @Override
    public final void startThumbnailMask() {
        CallbackPairObserver observer = this.thumbDisposable;
        if (observer != null && !observer.isDisposed()) {
            DisposableHelper.dispose(this.thumbDisposable);
        }
        // The matting state is recorded at the moment the thumbnail task starts.
        this.wasAiActive = isMattingModeEnabled();
        ImageLoadTask imageLoadTask = new ImageLoadTask(this, 2);
        Single single = Single.fromCallable(imageLoadTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        CallbackPairObserver observer2 = new CallbackPairObserver(new CutoutPresenterCallback(this, 5), new MultiTaskHelper(10));
        single.subscribe(observer2);
        this.thumbDisposable = observer2;
    }

    @Override
    public final void onCreateMaskSuccess(Bitmap bitmap) {
        Logger2.log(3, "PipCutoutPresenter", "onCreateMaskSuccess");
        // The mask is kept even when it is not applied, so that a later AI choice can reuse it
        // through setShape.
        this.maskBitmap = bitmap;
        if (this.isSelectedAi && !this.isEditingMode) {
            ((CutoutFragment) ((Marker) this.viewRef)).setEraserHintVisible(true);
            this.editingProperty.reset();
            // The property is fitted to the sticker's ratio against the mask's aspect. The 1.0f
            // forces float division: an 800x600 mask gives 1.333 rather than the integer 1.
            this.editingProperty.fitToRatio(this.sticker.getRatio(), (this.maskBitmap.getWidth() * 1.0f) / this.maskBitmap.getHeight());
            this.editingProperty.setMode(1);
            this.editingProperty.setReversed(false);
            this.editingProperty.setHorizontalFlip(false);
            EditableSticker editableSticker = this.sticker;
            editableSticker.bitmap = bitmap;
            editableSticker.lastUpdateTime = System.nanoTime();
            ((BaseEditFragment) ((Marker) this.viewRef)).requestRender();
        }
    }

    @Override
    public final void setThumbBitmap(BaseItem baseItem, Bitmap thumbnail) {
        Logger2.debug("test-ai", "onLoadThumbNailFinish thumbnailBitmap = " + thumbnail);
        // The thumbnail is stored before the edit-mode check, so it is available to
        // createMaskBitmap even while editing.
        this.sticker.mThumbBitmap = thumbnail;
        if (this.isEditingMode) {
            return;
        }
        // With no saved mask path, a mask is created if matting is enabled; otherwise loading is
        // simply hidden. With a path, the saved mask is loaded in the background.
        if (TextUtils.isEmpty(this.aiMaskPath)) {
            if (isMattingModeEnabled()) {
                Logger2.debug("test-ai", "onLoadThumbNailFinish createMaskBitmap  ");
                createMaskBitmap(this.isSelectedAi);
                return;
            }
            Logger2.debug("test-ai", "onLoadThumbNailFinish showProgressView = false  ");
            ((PresenterView2) ((Marker) this.viewRef)).showLoading(false);
            return;
        }
        Logger2.debug("test-ai", "onLoadThumbNailFinish loadSavedMask  ");
        ImageLoadTask imageLoadTask = new ImageLoadTask(this, 1);
        Single single = Single.fromCallable(imageLoadTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The loaded mask and any failure go to CutoutPresenterCallback cases 3 and 4.
        CallbackPairObserver observer = new CallbackPairObserver(new CutoutPresenterCallback(this, 3), new CutoutPresenterCallback(this, 4));
        single.subscribe(observer);
        this.maskUpdateDisposable = observer;
    }

    @Override
    public final void resetRenderState() {
        EditableSticker editableSticker = this.sticker;
        editableSticker.bitmap = null;
        editableSticker.lastUpdateTime = System.nanoTime();
    }

    @Override
    public final void resetEditState() {
        // Restores, in order: the display state, the texture size, both containers' transforms
        // with the crop view scale back at 1, and then the working property as a fresh clone of
        // the original.
        this.baseItem.displayState = this.savedDisplayState;
        EditableSticker editableSticker = this.sticker;
        editableSticker.mDealTextureWidth = this.dealTextureWidth;
        editableSticker.mDealTextureHeight = this.dealTextureHeight;
        BaseItem containerItem = editableSticker.containerItem;
        containerItem.mCropViewScale = 1.0f;
        containerItem.resetMatrixAndProperty();
        this.baseItem.resetMatrixAndProperty();
        try {
            this.editingProperty = this.originalProperty.clone();
        } catch (CloneNotSupportedException unused) {
        }
        // If cloning failed, the current working property is still written back to the sticker.
        this.sticker.cutoutProperty = this.editingProperty;
    }

    @Override
    public final boolean hasPropertyChanged() {
        return !this.editingProperty.isSameAs(this.originalProperty);
    }

    @Override
    public final void onFileSaved(String str) {
    }

    @Override
    public final void onProgressUpdate(long j, long j2, BaseItemElement baseItemElement) {
    }

    @Override
    public final void onItemStateChanged(int i, BaseItemElement baseItemElement, String str) {
    }

    @Override
    public final void onFileSaved(File file, String str, int i, BaseItemElement baseItemElement) {
        ((PresenterView2) ((Marker) this.viewRef)).showLoading(false);
        // Loading is hidden first; the mask is built only when matting is now enabled.
        if (isMattingModeEnabled()) {
            createMaskBitmap(this.isSelectedAi);
        }
    }

    @Override
    public final void onItemFailed(Throwable th, String str, int i, BaseItemElement baseItemElement) {
        // The loading view is hidden only for the AI choice, which is the one that showed it.
        if (this.isSelectedAi) {
            ((PresenterView2) ((Marker) this.viewRef)).showLoading(false);
        }
    }

    @Override
    public final void animateToFit(SnapHelper snapHelper, ImageSize imageSize, Rect rect, boolean z) {
        // Runs only when the preview matrix is not the identity. A scale below 1 snaps both
        // containers back, applies the edits and shows the preview.
        if (this.baseItem != null && !this.sticker.containerItem.checkPreviewMatrixIdentity()) {
            if (this.sticker.containerItem.mScale < 1.0f) {
                this.sticker.containerItem.resetMatrixAndProperty();
                this.baseItem.resetMatrixAndProperty();
                ((BaseEditFragment) ((Marker) this.viewRef)).applyEdits();
                ((CutoutFragment) ((Marker) this.viewRef)).setPreviewVisible(true);
                return;
            }
            if (!z) {
                Transform2D fitTransform = snapHelper.computeFitTransform(this.sticker.containerItem, imageSize.width, imageSize.height, rect);
                // The animation is skipped when both axes are within 0.005. For example, a fit tx
                // of 0.300 against a current 0.297 differs by 0.003, so nothing animates.
                if (Math.abs(fitTransform.tx - this.sticker.containerItem.mTranslateX) < 0.005f && Math.abs(fitTransform.ty - this.sticker.containerItem.mTranslateY) < 0.005f) {
                    return;
                }
                ((BaseEditFragment) ((Marker) this.viewRef)).setEditingEnabled(true);
                BaseItem baseItem = this.sticker.containerItem;
                // The start transform is captured from the container's current pan and scale.
                Transform2D transform2D = new Transform2D(baseItem.mTranslateX, baseItem.mTranslateY, baseItem.mScale);
                MediaMetadataUtils.startTransformAnimator(baseItem, transform2D, fitTransform, this);
            }
        }
    }

    @Override
    public final void onRestoreEditing() {
        super.onRestoreEditing();
        EditableSticker editableSticker = this.sticker;
        // The working property is the sticker's own object, while the original is a clone, so
        // edits go to the working one.
        this.editingProperty = editableSticker.cutoutProperty;
        try {
            this.originalProperty = editableSticker.cutoutProperty.clone();
        } catch (CloneNotSupportedException unused) {
        }
    }

    @Override
    public final void setDisplayBitmap(Bitmap bitmap) {
        EditableSticker editableSticker = this.sticker;
        editableSticker.bitmap = bitmap;
        // Each bitmap swap is stamped with a fresh nanoTime before the render request.
        editableSticker.lastUpdateTime = System.nanoTime();
        ((BaseEditFragment) ((Marker) this.viewRef)).requestRender();
    }

    @Override
    public final Bitmap getCurrentBitmap() {
        return this.sticker.bitmap;
    }

    @Override
    public final void onFlipToggled(boolean z) {
        // true selects mode 1, false selects mode 3.
        this.editingProperty.setMode(z ? 1 : 3);
        ((BaseEditFragment) ((Marker) this.viewRef)).requestRender();
    }

    @Override
    public final void onCropApplied(boolean z) {
        // Unless the cut is removed (mode 0), the crop puts the property in mode 4 with shape type
        // 1 and the sticker's ratio on both axes. Tool 17 then runs.
        if (this.editingProperty.getMode() != 0) {
            this.editingProperty.setMode(4);
            this.editingProperty.setShapeType(1);
            this.editingProperty.getTransform().setRatio(this.sticker.getRatio(), this.sticker.getRatio());
        }
        changeEditMode(17);
    }

    @Override
    public final void prepareEditing() {
        this.isEditingMode = true;
        try {
            // Editing starts from a clone of the original, so edits can be dropped by cloning
            // again.
            this.editingProperty = this.originalProperty.clone();
            this.sticker.cutoutProperty = this.editingProperty;
        } catch (CloneNotSupportedException unused) {
        }
        ((BaseEditFragment) ((Marker) this.viewRef)).requestRender();
    }

    @Override
    public final void switchToRestore() {
        this.editingProperty.setMode(1);
    }

    @Override
    public final void restorePreview() {
        // In mode 2 the shape is reset and refitted to the current bitmap's aspect, and the fit is
        // skipped for an invalid bitmap. In other modes both containers are reset instead.
        if (this.editingProperty.getMode() == 2) {
            Bitmap bitmap = this.sticker.bitmap;
            this.editingProperty.reset();
            if (ImageUtils.isBitmapValid(bitmap)) {
                this.editingProperty.fitToRatio(this.sticker.getRatio(), (bitmap.getWidth() * 1.0f) / bitmap.getHeight());
            }
            ((BaseEditFragment) ((Marker) this.viewRef)).requestRender();
        } else {
            EditableSticker editableSticker = this.sticker;
            if (editableSticker != null) {
                editableSticker.containerItem.resetMatrixAndProperty();
            }
            this.baseItem.resetMatrixAndProperty();
        }
        ((BaseEditFragment) ((Marker) this.viewRef)).requestRender();
    }

    @Override
    public final void onSwitchMode(boolean z) {
    }

    @Override
    public final boolean onBackPressed() {
        ((PresenterView2) ((Marker) this.viewRef)).showLoading(false);
        super.onBackPressed();
        return true;
    }

    @Override
    public final void onPanelAction(int i) {
        // The tool exits first, and then the host is told that the view changed.
        exitEditMode(17);
        applyChanges();
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final boolean supportsUndo() {
        return false;
    }

    @Override
    public final void applyZoom(float f) {
        // Zoom acts only outside mode 2, where scale gestures resize the shape instead.
        if (this.editingProperty.getMode() != 2) {
            this.editingProperty.zoom(f);
            ((BaseEditFragment) ((Marker) this.viewRef)).requestRender();
        }
    }

    // Rethrows any throwable as-is without wrapping it in a checked exception.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. The
        // return type lets callers write throw before the call.
        throw (T) thrown;
    }

    // The lost base's tool steps under this presenter's names: the tool is reset on the primary
    // item and the surface refreshed (applyMattingResult), then the host is told the view changed.

    private void changeEditMode(int tool) {
        applyMattingResult(tool);
    }

    private void exitEditMode(int tool) {
        applyMattingResult(tool);
    }

    private void applyChanges() {
        notifyViewChanged();
    }
}
