/*
 * Runs a crop and straighten session on the grid item being edited inside a container item.
 * restoreInstanceState takes both items from the shared service state, uses the item's flipState
 * as cropProperty, keeps a working copy and an entry snapshot, and records the container's texture
 * size so apply, cancel and matting can put it back. refresh fits the crop rectangle into the
 * preview container and, in locked mode, first starts a one-time background bitmap load. Rotate,
 * flip and ruler calls change these states and redraw, onProgressChanged writes the crop into the
 * item, and onCancel restores the entry state.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.CropRvItem;
import com.bravonex.pridavio.widget.crop.CropImageView;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ImageCropPresenter2 extends AbstractEditPresenter implements ExpandCallback {
    /**
     * Container taken from the service state; its texture size changes while editing and is put
     * back from oldWidth and oldHeight.
     */
    public ContainerItem graphicsItem;
    /**
     * The grid item being cropped; when it is null, restoreInstanceState closes the fragment and
     * sets up nothing else.
     */
    public GridImageItem cropItem;
    /**
     * Starts as the item's own flipState object, not a copy, so edits here change the item; once
     * refresh swaps in a new flipState, setProgress writes both.
     */
    public CropState cropProperty;
    /**
     * Working state that follows the crop view's rectangle, ratio mode, rotation and flips until
     * onProgressChanged reads it.
     */
    public CropState tempCropProperty;
    /**
     * Snapshot taken on entry; compared with cropProperty to detect edits and restored by onCancel
     * in collage mode.
     */
    public CropState preCropProperty;
    /**
     * The item's horizontal flip and mRotation90 at entry; onCancel restores them in collage mode
     * and onProgressChanged compares against them.
     */
    public boolean isHFlip;
    public int preRotate90;
    /**
     * Container texture size at entry, written back by applyPreviewSize, onCancel and
     * applyMattingResult, and saved across recreation.
     */
    public int oldWidth;
    public int oldHeight;
    /**
     * refresh does nothing while this is null.
     */
    public ImageSize previewContainerSize;
    /**
     * Observer of the locked-mode load, kept so destroy can dispose it while it is still running.
     */
    public CallbackPairObserver loadDisposable;
    /**
     * Keeps refresh from starting the locked-mode load more than once.
     */
    public boolean loadScheduled;
    /**
     * Registered in restoreInstanceState and removed in both destroy and onDestroy.
     */
    public ViewCallbackDispatcher eventSubscriber;

    public ImageCropPresenter2(OutlineHost editorContext) {
        super(editorContext);
    }

    @Override
    public final String getPresenterName() {
        return "ImageCropPresenter";
    }

    /**
     * Reads back only the entry texture size; the other values saveState writes are read in
     * restoreInstanceState.
     */
    @Override
    public final void restoreState(Bundle bundle) {
        if (bundle != null) {
            oldWidth = bundle.getInt("mOldWidth");
            oldHeight = bundle.getInt("mOldHeight");
        }
    }

    @Override
    public final void saveState(Bundle outState) {
        super.saveState(outState);
        outState.putInt("mOldWidth", oldWidth);
        outState.putInt("mOldHeight", oldHeight);

        outState.putBoolean("mIsHFlip", isHFlip);
        outState.putInt("mPreRotate90", preRotate90);
        outState.putSerializable("mTempCropProperty", tempCropProperty);
        outState.putSerializable("mPreCropProperty", preCropProperty);

        // Written only when known, so restoreInstanceState checks containsKey on the width key
        // before rebuilding the size.
        if (previewContainerSize != null) {
            outState.putInt("mPreviewContainerWidth", previewContainerSize.width);
            outState.putInt("mPreviewContainerHeight", previewContainerSize.height);
        }
    }

    @Override
    public final void restoreInstanceState(Intent intent, Bundle args, Bundle savedInstanceState) {
        super.restoreInstanceState(intent, args, savedInstanceState);

        // The service state's primary object must be a ContainerItem, or this cast throws.
        graphicsItem = (ContainerItem) serviceState.primary;
        cropItem = graphicsItem.getEditingGridItem();
        // With no edited grid item the fragment removes itself and the rest of setup, including
        // listener registration, is skipped.
        if (cropItem == null) {
            Logger2.log(getPresenterName(), " onPresenterCreated error item null");
            ((CropFragment) view).removeFragment(CropFragment.class);
            return;
        }
        cropProperty = cropItem.flipState;
        // This entry flip is matched by another flipVertical on the state that onCancel or
        // onProgressChanged hands back to the item.
        cropProperty.flipVertical();

        isHFlip = cropItem.mIsHFlip;
        preRotate90 = cropItem.mRotation90;

        // After recreation the working states come from the bundle. The container size is
        // restored only when it was known at save time.
        if (savedInstanceState != null) {
            tempCropProperty = (CropState) savedInstanceState.getSerializable("mTempCropProperty");
            preCropProperty = (CropState) savedInstanceState.getSerializable("mPreCropProperty");
            isHFlip = savedInstanceState.getBoolean("mIsHFlip");
            preRotate90 = savedInstanceState.getInt("mPreRotate90");
            if (savedInstanceState.containsKey("mPreviewContainerWidth")) {
                previewContainerSize = new ImageSize(savedInstanceState.getInt("mPreviewContainerWidth"), savedInstanceState.getInt("mPreviewContainerHeight"));
            }
        } else {
            // On a fresh start both copies are clones taken after the flip above, so later edits
            // to cropProperty leave them unchanged; a failed clone leaves them null.
            try {
                preCropProperty = (CropState) cropProperty.clone();
                tempCropProperty = (CropState) cropProperty.clone();
            } catch (CloneNotSupportedException e) {

            }
        }
        // Read after the bundle branch, so any size restoreState stored here is replaced by the
        // container's current texture size.
        oldWidth = graphicsItem.mDealTextureWidth;
        oldHeight = graphicsItem.mDealTextureHeight;

        CropFragment contentView = (CropFragment) view;
        contentView.selectStraightenType(0);

        ListenerRegistry2.getInstance().addListener(eventSubscriber);
    }

    @Override
    public final void destroy() {
        super.destroy();
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            DisposableHelper.dispose(loadDisposable);
        }
        ListenerRegistry2.getInstance().removeListener(eventSubscriber);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ListenerRegistry2.getInstance().removeListener(eventSubscriber);
    }

    /**
     * Performs a rotation step: syncs the working state from the crop view, applies rotateReverse
     * to the item, swaps the container's width and height when not locked, rotates the working
     * state and redraws. Returns true when mRotation90 is then a multiple of 180, e.g. 0 or 180.
     */
    @Override
    public final boolean hasPendingChanges() {
        syncTempCropProperty();
        cropItem.rotateReverse();
        if (!isLocked()) {
            int height = graphicsItem.mDealTextureHeight;
            graphicsItem.mDealTextureHeight = graphicsItem.mDealTextureWidth;
            graphicsItem.mDealTextureWidth = height;
        }

        tempCropProperty.rotate();
        refresh();
        ((BaseEditFragment) view).refreshView();
        return cropItem.mRotation90 % 180 == 0;
    }

    /**
     * Copies the crop view's current edges and aspect ratio into tempCropProperty, leaving its
     * ratio mode alone, so a following flip or rotation starts from what the view shows.
     */
    public final void syncTempCropProperty() {
        CropImageView cropImageView = ((CropFragment) view).cropImageView;
        CropResult result;
        if (cropImageView != null) {
            result = cropImageView.getCropResult();
        } else {
            result = null;
        }
        tempCropProperty.mMinX = result.left;
        tempCropProperty.mMinY = result.top;
        tempCropProperty.mMaxX = result.right;
        tempCropProperty.mMaxY = result.bottom;
        tempCropProperty.mCropRatio = result.aspectRatio;
    }

    /**
     * Reports whether anything was edited: in locked mode, whether the crop differs from the entry
     * snapshot; otherwise true unless the crop is unchanged, mRotation90 is 0 and neither flip is
     * set.
     */
    @Override
    public final boolean isMattingSupported() {
        if (isLocked()) {
            return !cropProperty.equals(preCropProperty);
        }
        if (cropProperty.isUnchanged() && cropItem.mRotation90 == 0 && !cropItem.mIsHFlip && !cropItem.mIsVFlip) {
            return false;
        }
        return true;
    }

    @Override
    public final void refresh() {
        if (previewContainerSize == null) {
            return;
        }

        CropFragment contentView = (CropFragment) view;
        if (contentView.cropImageView == null) {
            return;
        }

        // First locked-mode refresh only: gives the item a new flipState carrying just translate
        // X, Y and rotation, shows those on the skew controls, sizes the texture and starts the
        // load.
        if (isLocked() && !loadScheduled) {
            loadScheduled = true;
            if (previewContainerSize != null) {
                ContainerItem containerItem = (ContainerItem) ServiceState.getInstance(context).primary;
                cropItem.flipState = new CropState();
                cropItem.flipState.mTranslateX = cropProperty.mTranslateX;
                cropItem.flipState.mTranslateY = cropProperty.mTranslateY;
                cropItem.flipState.mRotation = cropProperty.mRotation;
                contentView.setSkewValues(cropProperty.mTranslateX, cropProperty.mTranslateY, cropProperty.mRotation);

                // The setting is stored as a square ObjectsUtil.imageSize before clamping, then
                // clamped to 2048 and fitted to the source ratio: a setting of 3000 with ratio 1.5
                // gives 2048 by 1365, and ratio 0.5 gives 1024 by 2048.
                int size = AppUtils.getImageSizeSetting(context);
                ObjectsUtil.imageSize = new ImageSize(size, size);
                if (size > 2048) {
                    size = 2048;
                }

                float ratio = cropItem.getSrcRatio();
                cropItem.mDealTextureWidth = size;
                cropItem.mDealTextureHeight = size;
                if (ratio > 1.0f) {
                    cropItem.mDealTextureHeight = (int) (size / ratio);
                } else {
                    cropItem.mDealTextureWidth = (int) (size * ratio);
                }

                // The container takes the texture size swapped when mRotation90 is not a multiple
                // of 180, so 2048 by 1365 at 90 gives a 1365 by 2048 container.
                if (cropItem.mRotation90 % 180 != 0) {
                    containerItem.mDealTextureWidth = cropItem.mDealTextureHeight;
                    containerItem.mDealTextureHeight = cropItem.mDealTextureWidth;
                } else {
                    containerItem.mDealTextureWidth = cropItem.mDealTextureWidth;
                    containerItem.mDealTextureHeight = cropItem.mDealTextureHeight;
                }

                ((BaseEditFragment) view).refreshView();
                ((PresenterView2) view).showLoading(true);
                // The load subscribes on the io scheduler and delivers on the main thread to kind
                // 0 and kind 1 CropLoadConsumer instances.
                MultiCallback callback = new MultiCallback(size, 6, this);
                io.reactivex.Single single = new CropBitmapSingle(1, callback)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                CropLoadConsumer onSuccess = new CropLoadConsumer(this, 0);
                CropLoadConsumer onError = new CropLoadConsumer(this, 1);
                CallbackPairObserver observer = new CallbackPairObserver(onSuccess, onError);
                single.subscribe(observer);
                loadDisposable = observer;
            }
        }

        // Every refresh then cuts the preview container to the item's ratio, sets both scales to
        // 0.95 and scales the working state into that rectangle for the crop view.
        float ratio = cropItem.getRatio();
        graphicsItem.mCropViewScale = cropItem.mCropViewScale = 0.95f;
        Rect rectPre = AudioUtils.cropRect(previewContainerSize, ratio);
        int pre = tempCropProperty.mRatioMode;
        RectF rectF = tempCropProperty != null ? tempCropProperty.toScaledRect(rectPre.width(), rectPre.height()) : null;
        CropImageView cropImageView = contentView.cropImageView;
        if (cropImageView != null) {
            cropImageView.setBitmap(new ImageSize(rectPre.width(), rectPre.height()), pre, rectF);
            contentView.mainHandler.postDelayed(new CropFragmentRunnable(contentView, 1), 500L);
        }
        // Swapped for a rotation that is not a multiple of 180, matching the container.
        if (cropItem.mRotation90 % 180 == 0) {
            contentView.cropImageView.setImageSize(cropItem.mDealTextureWidth, cropItem.mDealTextureHeight);
        } else {
            contentView.cropImageView.setImageSize(cropItem.mDealTextureHeight, cropItem.mDealTextureWidth);
        }
        // Selects and scrolls to the adapter entry for the working ratio mode.
        int selected = ((ExpandCallback) contentView.presenter).submitItems(pre, contentView.cropAdapter.getData());
        contentView.cropAdapter.setSelectedPosition(selected);
        if (selected > -1) {
            contentView.layoutManager.scrollToPosition(selected);
        }
    }

    /**
     * True when mRotation90 is not a multiple of 180, e.g. 90 or 270.
     */
    @Override
    public final boolean isReady() {
        return cropItem.mRotation90 % 180 != 0;
    }

    @Override
    public final int getSourceType() {
        return ImageLoadUtils.CODE_4;
    }

    /**
     * Closes the session: the container returns to its entry size, the item gets that as its
     * container size plus its current texture and the given preview port size, the crop rect is
     * recomputed when addNewItem is set, and the fragment is removed.
     */
    public final void applyPreviewSize(int previewWidth, int previewHeight, boolean addNewItem) {
        CropFragment contentView = (CropFragment) view;
        graphicsItem.mSelectedBgIndex = -1;

        graphicsItem.mDealTextureWidth = oldWidth;
        graphicsItem.mDealTextureHeight = oldHeight;
        cropItem.mDealContainerWidth = oldWidth;
        cropItem.mDealContainerHeight = oldHeight;
        cropItem.mDealTextureWidth = cropItem.currentTexture.width;
        cropItem.mDealTextureHeight = cropItem.currentTexture.height;
        cropItem.mPreviewPortWidth = previewWidth;
        cropItem.mPreviewPortHeight = previewHeight;

        // True when the container's text is neither null nor empty.
        boolean isCollage = !TextUtils.isEmpty(graphicsItem.mText);
        if (addNewItem) {
            cropItem.updateCropRect(false, isCollage);
        }
        contentView.removeFragment(CropFragment.class);
        ((BaseEditFragment) view).refreshView();
    }

    /**
     * Does nothing once the fragment is no longer added; otherwise hides the loading shown when
     * the load started, re-enables text and touch and refreshes, which does not restart the load
     * because loadScheduled stays set.
     */
    public final void finishCropMode(boolean addNewItem) {
        if (!((BaseFragment) view).isAdded()) {
            return;
        }
        ((BaseEditFragment) view).refreshView();
        ((PresenterView2) view).showLoading(false);
        CropFragment contentView = (CropFragment) view;
        contentView.cropImageView.setShowText(true);
        contentView.setTouchEnabled(true);
        refresh();
    }

    /**
     * Syncs the working state from the view first, then flips the item and the working state
     * horizontally together before redrawing.
     */
    @Override
    public final void reset() {
        syncTempCropProperty();
        cropItem.flipHorizontal();
        tempCropProperty.flipHorizontal();
        refresh();
        ((BaseEditFragment) view).refreshView();
    }

    /**
     * Collage mode puts back the entry snapshot, flip and rotation and refits without recomputing
     * the crop rect; otherwise scales return to 1, the entry size is restored and angle becomes
     * width over height, e.g. 1200 by 800 gives 1.5.
     */
    @Override
    public final void onCancel(int position) {
        if (graphicsItem.isCollageMode()) {
            preCropProperty.flipVertical();
            cropItem.flipState = preCropProperty;
            cropItem.mIsHFlip = isHFlip;
            cropItem.mRotation90 = preRotate90;
            fitCropToRatio(false);
        } else {
            super.onCancel(0);
            graphicsItem.mCropViewScale = cropItem.mCropViewScale = 1.0f;
            graphicsItem.mDealTextureWidth = oldWidth;
            graphicsItem.mDealTextureHeight = oldHeight;
            graphicsItem.mStyle.angle = graphicsItem.mDealTextureWidth * 1.0f / graphicsItem.mDealTextureHeight;
        }
        ((BaseEditFragment) view).refreshView();
    }

    /**
     * The container returns to its entry texture size after the superclass has applied the result.
     */
    @Override
    public final void applyMattingResult(int callback) {
        super.applyMattingResult(callback);
        graphicsItem.mDealTextureWidth = oldWidth;
        graphicsItem.mDealTextureHeight = oldHeight;
    }

    /**
     * Position of the first CropRvItem whose mCropMode equals cropMode, e.g. modes 0, 3, 5 with
     * cropMode 5 give 2; null data or no match give 0.
     */
    @Override
    public final int submitItems(int cropMode, List data) {
        if (data == null) {
            return 0;
        }
        for (int i = 0; i < data.size(); i++) {
            CropRvItem cropRvItem = (CropRvItem) data.get(i);
            if (cropRvItem.mCropMode == cropMode) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Only records the ratio mode; refresh and onProgressChanged read it from the working state.
     */
    @Override
    public final void select(int cropModel) {
        tempCropProperty.mRatioMode = cropModel;
    }

    /**
     * Loads the ruler for one adjustment (1 translate X, 0 rotation, 2 translate Y) from the
     * item's flipState; translations show divided by 5 within plus or minus 20, so 50 shows as 10,
     * and rotation shows unscaled within plus or minus 45.
     */
    @Override
    public final void setMode(int mode) {
        int range;
        if (mode == 1) {
            cropProperty.mTranslateX = cropItem.flipState.mTranslateX;
            range = 20;
            ((CropFragment) view).setRulerValues(cropProperty.mTranslateX / 5.0f, -range, range);
        }
        else if (mode == 0) {
            cropProperty.mRotation = cropItem.flipState.mRotation;
            range = 45;
            ((CropFragment) view).setRulerValues(cropProperty.mRotation, -range, range);
        }
        else if (mode == 2) {
            cropProperty.mTranslateY = cropItem.flipState.mTranslateY;
            range = 20;
            ((CropFragment) view).setRulerValues(cropProperty.mTranslateY / 5.0f, -range, range);
        }
    }

    /**
     * Reverses setMode's scaling and drops changes under 0.2 from cropProperty's current value, so
     * a ruler move of 0.03 (0.15 after scaling) is ignored; otherwise cropProperty and the item's
     * flipState both take the value. An unknown type still redraws.
     */
    @Override
    public final void setProgress(float progress, int type) {
        if (type == 1) {
            float newValue = progress * 5;
            if (Math.abs(cropProperty.mTranslateX - newValue) < 0.2) {
                return;
            }
            cropProperty.mTranslateX = newValue;
            cropItem.flipState.mTranslateX = newValue;
        }
        else if (type == 0) {
            if (Math.abs(cropProperty.mRotation - progress) < 0.2) {
                return;
            }
            cropProperty.mRotation = progress;
            cropItem.flipState.mRotation = progress;
        }
        else if (type == 2) {
            float newValue = progress * 5;
            if (Math.abs(cropProperty.mTranslateY - newValue) < 0.2) {
                return;
            }
            cropProperty.mTranslateY = newValue;
            cropItem.flipState.mTranslateY = newValue;
        }
        ((BaseEditFragment) view).refreshView();
    }

    @Override
    public final void onProgressChanged(int type) {
        CropFragment contentView = (CropFragment) view;
        CropResult result = null;
        // Collage mode also copies the aspect ratio and ratio mode, hands cropProperty to the item
        // and lets fitCropToRatio finish, telling it whether anything differs from the entry
        // state.
        if (graphicsItem.isCollageMode()) {
            CropImageView cropImageView = contentView.cropImageView;
            if (cropImageView != null) {
                result = cropImageView.getCropResult();
            }
            if (result != null) {
                cropProperty.mMinX = result.left;
                cropProperty.mMinY = result.top;
                cropProperty.mMaxX = result.right;
                cropProperty.mMaxY = result.bottom;
                cropProperty.mCropRatio = result.aspectRatio;
            }
            cropProperty.mRatioMode = tempCropProperty.mRatioMode;
            boolean changed;
            if (cropProperty.equals(preCropProperty) && cropItem.mRotation90 == preRotate90 && cropItem.mIsHFlip == isHFlip) {
                changed = false;
            } else {
                changed = true;
            }
            cropProperty.flipVertical();
            contentView.setTouchEnabled(false);
            cropItem.flipState = cropProperty;
            fitCropToRatio(changed);
            return;
        }
        CropImageView cropImageView = contentView.cropImageView;
        if (cropImageView != null) {
            result = cropImageView.getCropResult();
        }
        if (result != null) {
            cropProperty.mMinX = result.left;
            cropProperty.mMinY = result.top;
            cropProperty.mMaxX = result.right;
            cropProperty.mMaxY = result.bottom;
        }
        cropProperty.flipVertical();
        contentView.setTouchEnabled(false);
        // With gradientType 0 the container is resized to the crop size, computed on the swapped
        // texture when mRotation90 is not a multiple of 180, and angle becomes its width over
        // height.
        if (graphicsItem.mStyle.gradientType == 0) {
            ImageSize size;
            if (cropItem.mRotation90 % 180 == 0) {
                size = cropProperty.getCropSize(cropItem.mDealTextureWidth, cropItem.mDealTextureHeight, tempCropProperty.mRatioMode);
            } else {
                size = cropProperty.getCropSize(cropItem.mDealTextureHeight, cropItem.mDealTextureWidth, tempCropProperty.mRatioMode);
            }
            graphicsItem.mDealTextureWidth = size.width;
            graphicsItem.mDealTextureHeight = size.height;
            graphicsItem.mCropViewScale = 1.0f;
            cropItem.mCropViewScale = 1.0f;
            Logger2.log("ImageCropPresenter", " w : " + graphicsItem.mDealTextureWidth + " h " + graphicsItem.mDealTextureHeight);
            graphicsItem.mStyle.angle = graphicsItem.mDealTextureWidth * 1.0f / graphicsItem.mDealTextureHeight;
        }
        super.onProgressChanged(0);
    }

    /**
     * Picks the limiting side by ratio: bounds 500 by 400 (1.25) with item ratio 1.5 compare
     * texture height to 400, so 600 gives 1.5, above 1.2, and a capture; 450 gives 1.125 and
     * applyPreviewSize(500, 400) runs directly.
     */
    public final void fitCropToRatio(boolean addNewItem) {
        graphicsItem.mCropViewScale = cropItem.mCropViewScale = 1.0f;
        RectF src = cropItem.gridLayout.shape.getBounds();
        float graphicsItemRatio = cropItem.getRatio();
        float srcRatio = src.width() * 1.0f / src.height();
        // a texture much larger than the crop area is captured as a bitmap first
        if (graphicsItemRatio > srcRatio) {
            float d = cropItem.mDealTextureHeight * 1.0f / src.height();
            if (d > 1.2) {
                captureBitmap(new CropBitmapCallback(this, graphicsItemRatio, srcRatio, src, addNewItem));
                return;
            }
        } else {
            float d = cropItem.mDealTextureWidth * 1.0f / src.width();
            if (d > 1.2) {
                captureBitmap(new CropBitmapCallback(this, graphicsItemRatio, srcRatio, src, addNewItem));
                return;
            }
        }
        applyPreviewSize((int) src.width(), (int) src.height(), addNewItem);
    }

    /**
     * Asks the renderer for the current picture, as captureResult does; it comes back to the
     * callback on the presenter's handler. Without a renderer the callback gets null at once.
     */
    public final void captureBitmap(BitmapCallback callback) {
        PresenterView2 host = (PresenterView2) this.view;
        ImageTextureRender render = host.getImageRender();
        if (render == null) {
            callback.onBitmapLoaded(null);
            return;
        }
        render.setCaptureCallback(callback, this.handler);
        host.refreshSurface();
    }

    /**
     * A bitmap for the tool handed back through MultiCallback (its kinds other than 1): applied as
     * kind 1's capture is (ActionRunnable2 type 4 on the graphics thread); no bitmap: the capture
     * result is posted empty.
     */
    public final void applyBitmap(int tool, android.graphics.Bitmap bitmap) {
        if (bitmap == null) {
            postCaptureResult(null, null, null);
            return;
        }
        GraphicsContextManager.getInstance(this.context).execute(new ActionRunnable2(this, bitmap, tool, 4, false));
    }
}
