/*
 * Drives the cutout screen for the grid image being edited, switching it among shape masks, an
 * auto mask built on the device (maskType 0) and an AI mask from a cloud matting upload (maskType
 * 1). The item's sticker style is kept as currentProperty, with a clone in preProperty that
 * revertToPreCutout restores and isMattingSupported compares against. Masks are produced on RxJava
 * io threads or by the cloud operator and come back on the main thread through small consumer
 * objects. Those consumers apply them via setMaskBitmap or applyPreciseMask, and
 * generateAiMask/generatePreciseMask save them to temp files whose paths saveState keeps.
 * setThumbBitmap runs once the thumbnail is loaded and either starts a new mask or reads the saved
 * mask files back. Once revertToPreCutout sets isApplying, late mask results no longer change the
 * view, and cancelTasks and destroy dispose the pending work.
 */
package unnamed;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Single;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.cutout.CutoutShapeItem;
import com.bravonex.pridavio.databinding.FragmentCutoutBinding;
import com.bravonex.pridavio.net.service.data.CloudAITaskParams;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ImageCutoutPresenter extends BaseCutoutPresenter implements BooleanListener, ItemOperationCallback {
    /**
     * 0 selects auto mode and 1 selects AI mode; setShape stores 2 when a shape is picked.
     */
    public int maskType;
    /**
     * Temp file of the saved auto mask, set by generateAiMask; when it is non-empty,
     * setThumbBitmap reads the file back instead of computing a new mask.
     */
    public String aiMaskPath;
    /**
     * Pending save of the auto mask; it is disposed before each new save and in cancelTasks.
     */
    public CallbackPairObserver aiMaskTask;
    public String preciseMaskPath;
    public CallbackPairObserver preciseMaskTask;
    public CallbackPairObserver sampleMaskTask;
    public HashMap sampleMaskMap;
    /**
     * Wraps the cloud task operator, reached through its target; initCutoutTask creates it once
     * and binds it to the host activity's lifecycle.
     */
    public CallbackAdapter cutoutTask;
    /**
     * The shape load started by setShape; it is disposed when another shape is picked and in
     * destroy.
     */
    public LambdaObserver loadTask;
    public Bitmap maskBitmap;
    public Bitmap preciseMaskBitmap;
    /**
     * Clone taken in reset and put back by applyTempProperty.
     */
    public ColorCloneable tempProperty;
    public boolean isEditable;
    /**
     * Set only by revertToPreCutout; while true, setMaskBitmap, applyPreciseMask and
     * setThumbBitmap leave the view unchanged.
     */
    public boolean isApplying = false;
    public final long[] stageTimes = new long[5];
    /**
     * Null when the container has no editing grid item; the constructor then stops early and
     * currentProperty stays null.
     */
    public final GridImageItem gridItem;
    public ColorCloneable currentProperty;
    /**
     * Snapshot used by isMattingSupported and revertToPreCutout; a failed clone leaves it null.
     */
    public ColorCloneable preProperty;

    /**
     * Takes the editing grid item from the primary container and shares its sticker style as
     * currentProperty, so edits to currentProperty change the item directly.
     */
    public ImageCutoutPresenter(CutoutFragment fragment) {
        super(fragment);
        gridItem = ((ContainerItem) serviceState.primary).getEditingGridItem();
        if (gridItem == null) {
            Logger2.debug("ImageCutoutPresenter", "mContainerItem.getEditingGridItem() == null ");
            return;
        }
        currentProperty = gridItem.stickerStyle;
        try {
            // A clone, not a second reference, so later edits to currentProperty leave the
            // snapshot as it was.
            preProperty = currentProperty.clone();
        } catch (CloneNotSupportedException ignored) {
        }
    }

    @Override
    public final void reset() {

        try {
            graphicItem.resetMatrixAndProperty();
            // The clone is taken before the mode and shape changes below, so applyTempProperty
            // brings back the style as it was before them.
            tempProperty = currentProperty.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        addToHistory(11);
        currentProperty.setMode(isAiMode() ? 7 : 4);
        currentProperty.setShapeType(1);
        TransformState2 transformState2 = currentProperty.getTransform();
        BaseItem gridImageItem = gridItem;
        transformState2.setRatio(gridImageItem.getRatio(), gridImageItem.getRatio());
        ((BaseEditFragment) view).requestRender();
    }

    @Override
    public final boolean isMattingSupported() {
        return currentProperty.isSameAs(preProperty);
    }

    @Override
    public final void saveState(Bundle state) {

        super.saveState(state);
        state.putSerializable("mTempCutoutProperty", tempProperty);
        state.putSerializable("mPreCutoutProperty", preProperty);
        state.putInt("mSelectedMaskType", maskType);
        state.putString("mAiMaskPath", aiMaskPath);
        state.putString("mPreciseMaskPath", preciseMaskPath);
    }

    @Override
    public final void setShape(CutoutShapeItem item, boolean fromUser) {
        if (item == null) {
            return;
        }
        this.mFromUser = fromUser;
        switch (item.getType()) {
            case 0:
                maskType = 2;
                ((BaseEditFragment) view).showLoading(false);
                // The earlier shape load is disposed so that its result cannot arrive after this
                // one.
                if (loadTask != null && !loadTask.isDisposed()) {
                    DisposableHelper.dispose(loadTask);
                }
                // MultiTaskCallable runs on the io scheduler; its result goes to PresenterConsumer
                // on the main thread and errors go to ErrorLogConsumer.
                Observable observable = Observable.fromCallable(new MultiTaskCallable(11, this, item))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                LambdaObserver observer = new LambdaObserver(new PresenterConsumer(21, this, item),
                        new ErrorLogConsumer(this), ImageLoadUtils.sLibraryLoader, Functions.emptyConsumer());
                observable.subscribe(observer);
                loadTask = observer;
                break;
            case 2:
                startCutout();
                break;
            case 1:
                maskType = 0;
                // Without the model and with no network, the user only gets a toast. Otherwise
                // matting starts with this presenter as callback, and onFileSaved later hides the
                // loading view and builds the mask if the model is ready by then.
                if (!isModelReady()) {
                    if (!StringUtils.isNetworkAvailable(context)) {
                        CommonUtils.showCenterToast(0, context.getString(R.string.network_error));
                        return;
                    }
                    startMattingWithMode(true, this);
                    ((BaseEditFragment) view).showLoading(true);
                    CommonUtils.showCenterToast(0, context.getString(R.string.model_downloading));
                } else if (!isApplying) {
                    // A mask already computed is applied again; a new one is only computed when
                    // the pick came from the user.
                    if (ImageUtils.isBitmapValid(maskBitmap)) {
                        setMaskBitmap(maskBitmap);
                        ((CutoutFragment) view).setMaskEnabled(true);
                    } else if (fromUser) {
                        createMaskBitmapInternal(isAutoMode());
                    }
                }
                break;
        }

    }


    @Override
    public final void applyCurrentBitmap() {

        if (isAutoMode() && ImageUtils.isBitmapValid(maskBitmap)) {
            setGridBitmap(maskBitmap);
        } else if (isAiMode() && ImageUtils.isBitmapValid(preciseMaskBitmap)) {
            setGridBitmap(preciseMaskBitmap);
        }

    }


    @Override
    public final int getSourceType() {
        return ImageLoadUtils.CODE_3;
    }

    @Override
    public final void exitCutout(boolean fromUser) {

        CutoutFragment fragment = (CutoutFragment) view;
        if (ViewUtils.isUnavailable(fragment.host)) {
            return;
        }
        if (fragment.binding.ivEraser.getVisibility() == View.VISIBLE) {
            fragment.binding.ivEraser.setVisibility(View.INVISIBLE);
        }
        AppUtils3.removeFragmentInstance(fragment.host, fragment);
        Bundle args = fragment.getArguments();
        if (args != null) {
            args.putBoolean("Key.FromUser", fromUser);
        }
        AppUtils3.showFullFragment(fragment.host, CutoutEditFragment.class, args);
        ((CutoutEditor) fragment.presenter).reset();
    }

    @Override
    public final void revertToPreCutout() {
        isApplying = true;
        try {
            currentProperty = preProperty.clone();
            gridItem.stickerStyle = currentProperty;
        } catch (CloneNotSupportedException ignored) {
        }
        ((BaseEditFragment) view).requestRender();
    }


    @Override
    public final boolean isRatioValid() {
        BaseItem item = gridItem;
        if (item == null) return false;
        float ratio = item.getRatio();
        return ratio <= 8.0f && ratio >= 0.125f;
    }

    @Override
    public final void scale(float scale) {
        if (currentProperty.getMode() == 2) {
            currentProperty.scaleBy(scale);
        } else {
            if (!AspectRatioMatrix.canScale(graphicItem.mScale, scale)) {
                return;
            }
            graphicItem.mScale *= scale;
        }
        ((BaseEditFragment) view).requestRender();
    }

    @Override
    public final void applyTempProperty() {
        currentProperty = tempProperty;
        gridItem.stickerStyle = currentProperty;

        ((BaseEditFragment) view).requestRender();
    }


    @Override
    public final void onFileSaved(File file, String saveToString, int index, BaseItemElement id) {
        ((BaseEditFragment) view).showLoading(false);
        if (isModelReady()) {

            createMaskBitmapInternal(isAutoMode());
        }

    }

    @Override
    public final void onItemStateChanged(int type, BaseItemElement element, String from) {

    }

    @Override
    public final void onItemFailed(Throwable e, String path, int index, BaseItemElement id) {
        ((BaseEditFragment) view).showLoading(false);

    }

    @Override
    public final void onProgressUpdate(long progress, long total, BaseItemElement id) {

    }

    @Override
    public final void clearBitmap() {
        gridItem.sourceBitmap = null;
        gridItem.lastDrawTime = System.nanoTime();
    }


    @Override
    public final void setMaskBitmap(Bitmap maskBitmap) {

        this.maskBitmap = maskBitmap;
        if (!isAutoMode() || isApplying) {
            return;
        }
        ((CutoutFragment) view).setMaskEnabled(true);
        // Outside modes 4 and 7 the transform is refitted to the grid ratio and the mask's aspect
        // (a 1200x800 mask gives 1.5), and both flips are cleared.
        if (currentProperty.getMode() != 4 && currentProperty.getMode() != 7) {
            currentProperty.resetTransform();
            currentProperty.fitToRatio(gridItem.getRatio(), this.maskBitmap.getWidth() * 1.0f / this.maskBitmap.getHeight());
            currentProperty.setMode(!isAutoMode() ? 5 : 1);
            currentProperty.setHorizontalFlip(false);
            currentProperty.setVerticalFlip(false);
        }
        // After the base class applies the mask, it is also saved to a temp file so saveState can
        // keep its path.
        super.setMaskBitmap(maskBitmap);
        generateAiMask(maskBitmap);
        // canUndo holds for an automatic jump with id 11 that the user did not start; the page
        // then closes by itself once the mask is applied.
        if (canUndo()) {
            exitCutout(false);
        }

    }

    @Override
    public final void setThumbBitmap(BaseItem gridImageItem, Bitmap thumbnailBitmap) {


        Logger2.debug("test-ai", "onLoadThumbNailFinish thumbnailBitmap = " + thumbnailBitmap);
        if (gridImageItem == null) {
            Logger2.debug("test-ai", "onLoadThumbNailFinish gridImageItem == null ");
            return;
        }
        super.setThumbBitmap(gridImageItem, thumbnailBitmap);
        if (isApplying) {
            return;
        }
        // No saved mask yet: AI mode starts the cloud cutout, an enabled matting mode builds the
        // local mask, and otherwise the loading view is simply hidden.
        if (TextUtils.isEmpty(aiMaskPath) && TextUtils.isEmpty(preciseMaskPath)) {
            if (isAiMode()) {
                startCutout();
                return;
            }
            if (isMattingModeEnabled()) {
                Logger2.debug("test-ai", "onLoadThumbNailFinish createMaskBitmap");
                createMaskBitmapInternal(isAutoMode());
            } else {
                ((BaseEditFragment) view).showLoading(false);
            }
            return;
        }

        // Saved masks after a restore are read back on io. SavedMaskLoader 0 feeds
        // CutoutResultConsumer 5 and 6, and 1 feeds 0 and 1; both loads run when both paths are
        // set.
        if (!TextUtils.isEmpty(aiMaskPath)) {
            Logger2.debug("test-ai", "onLoadThumbNailFinish loadSavedMask  ");
            Single.fromCallable(
                    new SavedMaskLoader(this, 0))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallbackPairObserver(
                            new CutoutResultConsumer(this, 5),
                            new CutoutResultConsumer(this, 6)));
        }
        if (!TextUtils.isEmpty(preciseMaskPath)) {
            Logger2.debug("test-ai", "onLoadThumbNailFinish loadPreciseSavedMask  ");
            Single.fromCallable(
                    new SavedMaskLoader(this, 1))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallbackPairObserver(
                            new CutoutResultConsumer(this, 0),
                            new CutoutResultConsumer(this, 1)));

        }
    }

    @Override
    public final void onApplyResult(Bitmap result, boolean isCanceled) {
        if (!isCanceled) {
            return;
        }
        ((BaseEditFragment) view).showLoading(true);
        Logger2.debug("test-ai", "start ->start showProgressView true");
        if (!ImageUtils.isBitmapValid(result)) {
            Logger2.debug("test-ai", "loadDefaultThumbnailBitmap");
            loadImageAsync();
            return;
        }
        setThumbBitmap(gridItem, result);

    }

    @Override
    public final float getScale() {
        return currentProperty.getScale();
    }


    @Override
    public final void setupShapeList() {
        cancelTasks();
        isEditable = isModelReady();
        List list = AppUtils.loadLocalCutoutShapes(context);
        CutoutShapeItem item = new CutoutShapeItem();
        item.setType(2);
        item.setMultiItemType(1);
        list.add(0, item);
        CutoutFragment fragment = (CutoutFragment) view;
        fragment.setShapeList(list);
        fragment.scrollToSelected(isEditable);

    }

    @Override
    public final void restoreInstanceState(Intent intent, Bundle startState, Bundle savedState) {

        super.restoreInstanceState(intent, startState, savedState);
        if (savedState != null) {
            tempProperty = (ColorCloneable) savedState.getSerializable("mTempCutoutProperty");
            preProperty = (ColorCloneable) savedState.getSerializable("mPreCutoutProperty");
            maskType = savedState.getInt("mSelectedMaskType");
            aiMaskPath = savedState.getString("mAiMaskPath");
            preciseMaskPath = savedState.getString("mPreciseMaskPath");
        }


    }

    @Override
    public final boolean hasEditableProperty() {
        // False with no style, or in mode 2.
        return currentProperty != null && currentProperty.getMode() != 2;
    }

    @Override
    public final Bitmap getBitmap() {
        return gridItem.sourceBitmap;
    }

    @Override
    public final void addToHistory(int typeTag) {
        String jumpGroupId;
        if (isAutoMode()) {
            jumpGroupId = "Use_Cutout_Precise";
        } else {
            jumpGroupId = isAutoMode() ? "Use_Cutout_LoaclAI" : "Use_Cutout_Shape";
        }
        ArrayList exceptions = Analytics.resumedPages;
        TextUtils.isEmpty(jumpGroupId);
    }

    @Override
    public final boolean isCutoutEnabled() {
        return true;
    }

    /**
     * Disposes whichever Rx tasks are still live. The cloud operator is cancelled and its listener
     * cleared, so later status updates no longer reach ActionDispatcher.
     */
    public final void cancelTasks() {

        if (aiMaskTask != null && !aiMaskTask.isDisposed()) {
            DisposableHelper.dispose(aiMaskTask);
        }
        if (preciseMaskTask != null && !preciseMaskTask.isDisposed()) {
            DisposableHelper.dispose(preciseMaskTask);
        }
        if (cutoutTask != null) {
            ((CloudAiTaskOperator) cutoutTask.target).cancelTasks();
            ((CloudAiTaskOperator) cutoutTask.target).statusListener = null;
        }
        if (sampleMaskTask != null && !sampleMaskTask.isDisposed()) {
            DisposableHelper.dispose(sampleMaskTask);
        }
    }

    /**
     * Lazy: startCutout calls this twice, and the second call does nothing.
     */
    public final void initCutoutTask() {
        if (cutoutTask == null) {
            cutoutTask = new CallbackAdapter((androidx.lifecycle.LifecycleRegistry) ((BaseEditFragment) view).hostActivity.getLifecycle());
            ActionDispatcher dispatcher = new ActionDispatcher(28, this);
            ((CloudAiTaskOperator) cutoutTask.target).statusListener = dispatcher;
        }
    }

    @Override
    public final void setGridBitmap(Bitmap grayscaleBitmap) {
        GridImageItem gridImageItem = gridItem;
        gridImageItem.sourceBitmap = grayscaleBitmap;
        gridImageItem.lastDrawTime = System.nanoTime();
        ((BaseEditFragment) view).requestRender();
    }

    /**
     * Built lazily on first use; maps each bundled sample image path to the name of its ready-made
     * mask.
     */
    public final void initSampleMasks() {
        if (sampleMaskMap == null) {
            sampleMaskMap = new HashMap<String, String>();
            sampleMaskMap.put("/storage/emulated/0/Android/data/lornenor.pictureeditor.photoeditor/cache/Pridavio/sample1.webp", "cutout/sample/simpleMaskResult1");
            sampleMaskMap.put("/storage/emulated/0/Android/data/lornenor.pictureeditor.photoeditor/cache/Pridavio/sample2.webp", "cutout/sample/simpleMaskResult2");
            sampleMaskMap.put("/storage/emulated/0/Android/data/lornenor.pictureeditor.photoeditor/cache/Pridavio/sample3.webp", "cutout/sample/simpleMaskResult3");
            sampleMaskMap.put("/storage/emulated/0/Android/data/lornenor.pictureeditor.photoeditor/cache/Pridavio/sample4.webp", "cutout/sample/simpleMaskResult4");
        }
    }


    @Override
    public final void selectSample(String path) {
        maskType = 1;
        initSampleMasks();
        String address = (String) sampleMaskMap.get(path);
        loadSampleMask(address, true);
    }

    @Override
    public final void updateMaskMode() {
        currentProperty.setMode(isAutoMode() ? 1 : 5);
    }

    public final boolean isAutoMode() {
        return maskType == 0;
    }

    @Override
    public final void alignPreview(SnapHelper snapHelper, ImageSize viewSize,
                                   Rect contentRect, boolean ignoreAdjust) {
        BaseItem selectedGraphic = graphicItem;
        if (selectedGraphic != null && !selectedGraphic.checkPreviewMatrixIdentity()) {
            BaseItem item = graphicItem;
            if (item.mScale < 1.0f) {
                item.resetMatrixAndProperty();
                ((BaseEditFragment) view).applyEdits();
                ((CutoutFragment) view).setPreviewChanged(true);
                return;
            }
            // The item animates to the fitted transform when either translation is off by 0.005 or
            // more: tx 0.200 against 0.203 stays, 0.210 animates.
            if (!ignoreAdjust) {
                Transform2D target = snapHelper.computeFitTransform(item, viewSize.width, viewSize.height, contentRect);
                boolean isWidthFully;
                if (Math.abs(target.tx - this.graphicItem.mTranslateX) < 0.005f) {
                    isWidthFully = true;
                } else {
                    isWidthFully = false;
                }
                boolean isHeightFully;
                if (Math.abs(target.ty - this.graphicItem.mTranslateY) < 0.005f) {
                    isHeightFully = true;
                } else {
                    isHeightFully = false;
                }
                if (!isWidthFully || !isHeightFully) {
                    ((BaseEditFragment) view).setEditingEnabled(true);
                    MediaMetadataUtils.startTransformAnimator(graphicItem, graphicItem.getPreviewTransform(), target, this);
                    return;
                }
            }
        }
    }

    @Override
    public final boolean canUndo() {
        return !TextUtils.isEmpty(mAutoJump) && mAutoJumpId == 11 && !mFromUser;
    }

    public final boolean isAiMode() {
        return maskType == 1;
    }

    @Override
    public final void refreshPreview() {

        if (currentProperty.getMode() == 2) {
            GridImageItem image = gridItem;
            Bitmap bitmap = image.sourceBitmap;
            if (ImageUtils.isBitmapValid(bitmap)) {
                currentProperty.resetTransform();
                currentProperty.fitToRatio(image.getRatio(), (1.0f * bitmap.getWidth()) / bitmap.getHeight());
            }
            ((BaseEditFragment) view).requestRender();
        } else {
            graphicItem.resetMatrixAndProperty();
        }

        ((BaseEditFragment) view).requestRender();
    }


    @Override
    public final void onValueChanged(boolean isChanged) {
        ((CutoutFragment) view).setPreviewChanged(isChanged);
    }

    @Override
    public final void setPreciseMode(boolean isPrecise) {
        if (isAiMode()) {
            currentProperty.setMode(isPrecise ? 5 : 6);
        } else {
            currentProperty.setMode(isPrecise ? 1 : 3);
        }
        ((BaseEditFragment) view).requestRender();
    }

    @Override
    public final void applyMaskResult() {
        if (isAiMode()) {
            preciseMaskBitmap = gridItem.sourceBitmap;
            generatePreciseMask(preciseMaskBitmap);
        } else if (isAutoMode()) {
            maskBitmap = gridItem.sourceBitmap;
            generateAiMask(maskBitmap);
        }
    }

    /**
     * The AI-mode counterpart of setMaskBitmap: it stores the mask, refits outside modes 4 and 7
     * with mode 5, and sets tool state 4. It does not save the mask to a file.
     */
    public final void applyPreciseMask(Bitmap bitmap) {
        preciseMaskBitmap = bitmap;
        if (!isAiMode() || isApplying) {
            return;
        }
        CutoutFragment fragment = (CutoutFragment) view;
        fragment.setMaskEnabled(true);
        ((BaseEditFragment) view).showLoading(false);
        fragment.setToolState(4);
        if (currentProperty.getMode() != 4 && currentProperty.getMode() != 7) {
            currentProperty.resetTransform();
            currentProperty.fitToRatio(gridItem.getRatio(), bitmap.getWidth() * 1.0f / bitmap.getHeight());
            currentProperty.setMode(5);
            currentProperty.setHorizontalFlip(false);
            currentProperty.setVerticalFlip(false);
        }
        super.setMaskBitmap(bitmap);
    }

    /**
     * The previous sample load is disposed first, and the field is cleared before the new
     * subscription replaces it.
     */
    public final void loadSampleMask(String stickerPath, boolean fromUser) {

        if (sampleMaskTask != null && !sampleMaskTask.isDisposed()) {
            DisposableHelper.dispose(sampleMaskTask);
        }
        sampleMaskTask = null;
        Single single = Single.fromCallable(
                new SampleMaskLoader(this, fromUser, stickerPath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Success goes to DispatchingCallback with the same path and fromUser; errors go to
        // CutoutResultConsumer 2.
        CallbackPairObserver observer = new CallbackPairObserver(
                new DispatchingCallback(this, fromUser, stickerPath, 4),
                new CutoutResultConsumer(this, 2));
        single.subscribe(observer);
        sampleMaskTask = observer;

    }

    @Override
    public final void copyBitmapToMask() {
        if (isAiMode()) {
            if (ImageUtils.isBitmapValid(gridItem.sourceBitmap)) {
                preciseMaskBitmap = gridItem.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
        } else if (ImageUtils.isBitmapValid(gridItem.sourceBitmap)) {
            maskBitmap = gridItem.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
    }

    @Override
    public final void cancelTask(boolean isHighPrecision) {

        Logger2.log(3, "ImageCutoutPresenter", "click cancelTask: ");
        Analytics.logEvent("UsePreciseCutout_Cancel");
        boolean isValid = !ObjectsUtil.isRelease && Preferences.getBoolean("server_environment_cutout");
        String modelType = isValid ? "matting-test" : "matting";
        ((CloudAiTaskOperator) cutoutTask.target).cancelTasks();
    }

    /**
     * Switches to AI mode. An existing AI mask is applied at once; without one, the editing grid
     * item's thumbnail is sent for cloud matting.
     */
    public final void startCutout() {
        maskType = 1;
        initCutoutTask();
        if (ImageUtils.isBitmapValid(preciseMaskBitmap)) {
            applyPreciseMask(preciseMaskBitmap);
            ((CutoutFragment) view).setMaskEnabled(true);
            ((BaseEditFragment) view).showLoading(false);
            return;
        }
        BaseItem fragment = graphicItem.getEditingGridItem();
        if (fragment == null || !ImageUtils.isBitmapValid(fragment.mThumbBitmap)) {
            Logger2.debug("test-ai", " onSelectPreciseCutout  mThumbNailBitmap : null");
            ((BaseEditFragment) view).showLoading(false);
        } else {
            initCutoutTask();
            CallbackAdapter cutoutTask = this.cutoutTask;
            Bitmap sourceBitmap = gridItem.mThumbBitmap;
            String addition = "matting";
            // The test model name is used only outside release builds with the
            // server_environment_cutout preference on.
            if (!ObjectsUtil.isRelease && Preferences.getBoolean("server_environment_cutout")) {
                addition = "matting-test";
            }
            CloudAiTaskOperator cloudAiManager = (CloudAiTaskOperator) cutoutTask.target;
            // A finished result is looked up by the image hash, the uuid and the model
            String cacheKey = Collector.hashString(TextUtils.concat(Collector.hashString(TextUtils.concat(
                    Collector.hashBitmap(sourceBitmap), Preferences.getString("uuid", "")).toString()), addition).toString());
            String filePath = FileCache.instance.getPath(cacheKey);
            boolean isFileExist = !TextUtils.isEmpty(filePath) && CommonUtilsKt.isValidFilePath(filePath);
            // A cached result file for the same key is handed to the operator with zero delay
            // instead of uploading again.
            if (isFileExist) {
                cloudAiManager.retryAfterDelay(0.0F, addition, filePath);
            } else {
                // Task state and retry count start from zero for a new upload.
                cloudAiManager.taskState = 0;
                cloudAiManager.uploadRetries = 0;
                // A failure is reported with code 1 when offline and 0 for an invalid bitmap;
                // otherwise the listener is told the task started and the thumbnail is uploaded as
                // PNG.
                if (!StringUtils.isNetworkAvailable(cloudAiManager.application)) {
                    cloudAiManager.failTask(1, addition, "network is not available");
                } else if (!ImageUtils.isBitmapValid(sourceBitmap)) {
                    cloudAiManager.failTask(0, addition, "bitmap is invalid");
                } else {
                    StoreListener statusListener = cloudAiManager.statusListener;
                    if (statusListener != null) {
                        statusListener.onTaskStart(addition);
                    }
                    CloudAITaskParams cloudParams = cloudAiManager.buildParamsFromBitmap(sourceBitmap, "", addition);
                    ArrayList<UploadItem> fileList = new ArrayList<UploadItem>();
                    UploadItem item = new UploadItem(sourceBitmap);
                    item.category = AbstractValueDecoder.mapping(addition);
                    fileList.add(item);
                    cloudAiManager.uploadFiles(cloudParams, addition, ".png", fileList);
                }
            }

        }
    }

    @Override
    public final String getPath() {
        GridImageItem currentItem = gridItem;
        if (currentItem == null) {
            Logger2.debug("ImageCutoutPresenter", "isSimpleImage thumbitmap  null");
            return "";
        }
        boolean isVip = BillingHelper.getInstance(context).isPro();
        if (!isVip) {
            initSampleMasks();
            String path = currentItem.imagePath;
            for (String image : (Set<String>) sampleMaskMap.keySet()) {
                if (TextUtils.equals(path, image)) {
                    return path;
                }
            }
        }
        return "";
    }


    /**
     * The path is set before the save finishes, so saveState may record it while the write is
     * still running.
     */
    public final void generateAiMask(Bitmap resultBitmap) {
        aiMaskPath = AppFileUtils.getTempDir(context).concat("aiMask");
        // Any earlier save is disposed so that only the newest mask reaches the file.
        boolean canCancel = aiMaskTask != null && !aiMaskTask.isDisposed();
        if (canCancel) {
            DisposableHelper.dispose(aiMaskTask);
        }
        aiMaskTask = null;
        Single single = Single.fromCallable(
                new MaskSaveTask(this, resultBitmap, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        CallbackPairObserver observer = new CallbackPairObserver(
                new CutoutResultConsumer(this, 3),
                new ErrorLogConsumer(2));
        single.subscribe(observer);
        aiMaskTask = observer;

    }

    @Override
    public final float getRotation() {
        return graphicItem.mScale;
    }

    // The cutout page's calls (CutoutEditor), on this presenter's own steps.

    @Override
    public final void requestRender() {
        ((BaseEditFragment) view).requestRender();
    }

    @Override
    public final void loadShapes() {
        setupShapeList();
        // As the other cutout presenters start their load here: onApplyResult loads the thumbnail,
        // which starts the cutout of the active mode (setThumbBitmap).
        applyMattingChanges();
    }

    @Override
    public final void selectShape(CutoutShapeItem item, boolean fromUser) {
        setShape(item, fromUser);
    }

    @Override
    public final void onExit() {
        notifyViewChanged();
    }

    @Override
    public final void saveResult(boolean fromUser) {
        exitCutout(fromUser);
    }

    @Override
    public final void cancelEdit() {
        revertToPreCutout();
    }

    @Override
    public final boolean hasPreciseResult() {
        return hasPreciseBitmap();
    }

    /**
     * The eraser works on the grid item's picture.
     */
    @Override
    public final Bitmap getCutoutBitmap() {
        return getBitmap();
    }

    @Override
    public final void setEraseBitmap(Bitmap bitmap) {
        setGridBitmap(bitmap);
    }

    /**
     * The erased picture becomes the mask of the active mode.
     */
    @Override
    public final void commitErase() {
        applyMaskResult();
    }

    /**
     * The picture goes back to the mask of the active mode.
     */
    @Override
    public final void cancelErase() {
        applyCurrentBitmap();
    }

    /**
     * The matting model is on the device and loaded.
     */
    public final boolean isModelReady() {
        return isMattingModeEnabled();
    }

    @Override
    public final String getPresenterName() {
        return "ImageCutoutPresenter";
    }

    @Override
    public final boolean hasPreciseBitmap() {
        return ImageUtils.isBitmapValid(preciseMaskBitmap);
    }

    /**
     * Same flow as generateAiMask with MaskSaveTask kind 1; success goes to CutoutResultConsumer
     * 4.
     */
    public final void generatePreciseMask(Bitmap resultBitmap) {
        preciseMaskPath = AppFileUtils.getTempDir(context).concat("aiMaskpricise");
        boolean canCancel = preciseMaskTask != null && !preciseMaskTask.isDisposed();
        if (canCancel) {
            DisposableHelper.dispose(preciseMaskTask);
        }
        preciseMaskTask = null;
        Single single = Single.fromCallable(
                new MaskSaveTask(this, resultBitmap, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        CallbackPairObserver observer = new CallbackPairObserver(
                new CutoutResultConsumer(this, 4),
                new ErrorLogConsumer(3));
        single.subscribe(observer);
        preciseMaskTask = observer;

    }

    @Override
    public final void setStrength(float str) {
        if (currentProperty.getMode() == 2) {
            return;
        }
        currentProperty.setStrength(str);
        ((BaseEditFragment) view).requestRender();
    }

    @Override
    public final void translate(float deltaX, float deltaY) {
        if (currentProperty.getMode() == 2) {
            currentProperty.translateBy(deltaX, deltaY);
        } else {
            BaseItem item = graphicItem;
            deltaX += item.mTranslateX;
            deltaY += item.mTranslateY;
            item.mTranslateX = deltaX;
            item.mTranslateY = deltaY;
        }
        ((BaseEditFragment) view).requestRender();
    }

    @Override
    public final void destroy() {
        super.destroy();
        AppUtils4.cachedMemoryMb = 0;
        AppUtils4.cachedState = 0;
        AppUtils4.cachedLanguage = "";
        cancelTasks();

        if (loadTask != null && !loadTask.isDisposed()) {
            DisposableHelper.dispose(loadTask);
        }

    }
}
