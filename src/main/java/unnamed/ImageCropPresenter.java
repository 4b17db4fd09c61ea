/*
 * Drives the crop screen for the container's selected background item. onPresenterCreated
 * snapshots the item's crop layout, horizontal flip, quarter-turn rotation, render mode and
 * texture size, and keeps working copies in currentProperty and tempCropProperty. Edits from the
 * view (ratio choice, skew rulers, rotation, flip) go into those copies and into the item, refresh
 * pushes them back into the CropFragment's crop view, onProgressChanged commits them and onCancel
 * puts the snapshot back. saveState and onPresenterCreated carry the snapshot and working copy
 * through a Bundle so the screen survives recreation.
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

import java.util.ArrayList;
import java.util.List;

public final class ImageCropPresenter extends AbstractEditPresenter implements ExpandCallback {
    /**
     * Horizontal flip state at entry, restored on cancel and compared on commit.
     */
    public boolean hFlipped;
    /**
     * Working copy holding the crop rectangle and ratio mode shown in the crop view;
     * saveCropResult writes into it and refresh reads it.
     */
    public CropState tempCropProperty;
    /**
     * Quarter-turn rotation at entry, restored on cancel and compared on commit.
     */
    public int preRotation;
    /**
     * Unedited copy of the layout, used for change detection and restored on cancel.
     */
    public CropState preCropProperty;
    public ViewCallbackDispatcher eventListener;
    public ContainerItem graphicsItem;
    /**
     * Texture size at entry, restored on cancel, after matting and whenever crop changes are
     * applied.
     */
    public int oldWidth;
    public int oldHeight;
    public EditableSticker cropItem;
    /**
     * graphicsItem.mIndexCounter before cropping; it is set to 1 while cropping and restored on
     * commit or cancel.
     */
    public int oldRenderMode;
    /**
     * Same object as cropItem.layout until refresh replaces the layout.
     */
    public CropState currentProperty;
    /**
     * refresh does nothing while this is null.
     */
    public ImageSize previewContainerSize;
    /**
     * One-shot guard so refresh replaces the layout only once.
     */
    public boolean presetApplied;

    public ImageCropPresenter(OutlineHost dataHolder) {
        super(dataHolder);
    }

    @Override
    public void restoreState(Bundle savedState) {
        // Only the two texture sizes are read here; the rest of the saved state is read in
        // onPresenterCreated.
        if (savedState != null) {
            oldWidth = savedState.getInt("mOldWidth");
            oldHeight = savedState.getInt("mOldHeight");
        }
    }

    @Override
    public void onPresenterCreated(Intent intent, Bundle inState, Bundle outState) {
        super.onPresenterCreated(intent, inState, outState);

        graphicsItem = (ContainerItem) serviceState.primary;
        cropItem = graphicsItem.getSelectedBgItem();
        // Without a selected item the presenter logs, tells the view and stops, leaving every
        // working field unset.
        if (cropItem == null) {
            Logger2.error("ImageCropPresenter", " onPresenterCreated error item null");
            notifyViewChanged();
            return;
        }

        cropItem.containerItem.mRotation90 = cropItem.mRotation90;
        currentProperty = cropItem.layout;
        // The layout is flipped on entry; commit and cancel each flip the property once more
        // before assigning it back to cropItem.layout.
        currentProperty.flipVertical();
        hFlipped = cropItem.mIsHFlip;
        preRotation = cropItem.mRotation90;
        oldRenderMode = graphicsItem.mIndexCounter;
        // When the third bundle is present, the snapshot, working copy, flip, rotation, preview
        // size and render mode come from it instead of from the item.
        if (outState != null) {
            tempCropProperty = (CropState) outState.getSerializable("mTempCropProperty");
            preCropProperty = (CropState) outState.getSerializable("mPreCropProperty");
            hFlipped = outState.getBoolean("mIsHFlip");
            preRotation = outState.getInt("mPreRotate90");
            previewContainerSize = new ImageSize(outState.getInt("mPreviewContainerWidth"), outState.getInt("mPreviewContainerHeight"));
            oldRenderMode = outState.getInt("mOldRender");
        } else {
            try {
                // Cloned after the flip, so the snapshot and working copy share currentProperty's
                // orientation and can be compared with it directly.
                preCropProperty = (CropState) currentProperty.clone();
                tempCropProperty = (CropState) currentProperty.clone();
            } catch (CloneNotSupportedException ignore) {

            }
        }

        // The texture size is taken from the graphics item here, overriding what restoreState
        // read.
        oldWidth = graphicsItem.mDealTextureWidth;
        oldHeight = graphicsItem.mDealTextureHeight;
        // Render mode 1 is used while cropping; destroy sets 0, and commit or cancel restore
        // oldRenderMode.
        graphicsItem.mIndexCounter = 1;
        ((CropFragment) view).selectStraightenType(0);

        // Registered here and removed in onDestroy, so the two calls must stay paired.
        ListenerRegistry2.getInstance().addListener(eventListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ListenerRegistry2.getInstance().removeListener(eventListener);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (graphicsItem != null) {
            graphicsItem.mIndexCounter = 0;
        }
    }

    @Override
    public void onCancel(int position) {
        if (graphicsItem.isSceneMode()) {
            graphicsItem.mIndexCounter = oldRenderMode;
            preCropProperty.flipVertical();
            cropItem.layout = preCropProperty;
            cropItem.mIsHFlip = hFlipped;
            cropItem.mRotation90 = preRotation;
            // false skips the transform reset because the restored layout is the original one.
            applyCropChanges(false);
            graphicsItem.setSelectedIndex(-1);
        } else {
            super.onCancel(0);
            graphicsItem.mDealTextureWidth = oldWidth;
            graphicsItem.mDealTextureHeight = oldHeight;
            // Restores the aspect value as a float ratio, e.g. 1080 by 1920 gives 0.5625; an
            // oldHeight of 0 yields Infinity or NaN rather than an exception.
            graphicsItem.mStyle.angle = oldWidth * 1.0f / oldHeight;
        }
        CropFragment refreshListener = (CropFragment) view;
        refreshListener.requestRender();
    }

    @Override
    public void onNoItemSelected() {
        graphicsItem.mDealTextureWidth = (oldWidth);
        graphicsItem.mDealTextureHeight = (oldHeight);
    }

    @Override
    public String getPresenterName() {
        return "ImageCropPresenter";
    }

    @Override
    public void applyMattingResult(int errorCode) {
        super.applyMattingResult(errorCode);
        graphicsItem.mDealTextureWidth = (oldWidth);
        graphicsItem.mDealTextureHeight = (oldHeight);
    }

    @Override
    public void onProgressChanged(int progress) {
        // Commit applies only in scene mode; otherwise nothing changes.
        if (!graphicsItem.isSceneMode()) {
            return;
        }
        graphicsItem.mIndexCounter = oldRenderMode;
        graphicsItem.setSelectedIndex(-1);
        ArrayList<?> entries = Analytics.resumedPages;
        TextUtils.isEmpty("Crop");
        CropFragment cropFragment = (CropFragment) this.view;
        CropResult cropResult = null;
        // Without a crop view, currentProperty keeps its existing rectangle and ratio.
        if (cropFragment.cropImageView != null) {
            cropResult = cropFragment.cropImageView.getCropResult();
        }
        if (cropResult != null) {
            currentProperty.mMinX = cropResult.left;
            currentProperty.mMinY = cropResult.top;
            currentProperty.mMaxX = cropResult.right;
            currentProperty.mMaxY = cropResult.bottom;
            currentProperty.mCropRatio = cropResult.aspectRatio;
        }

        // The ratio mode is taken from the working copy because select writes there.
        currentProperty.mRatioMode = tempCropProperty.mRatioMode;
        // Compared before the closing flip so both sides share an orientation; any difference in
        // rectangle, rotation or flip triggers a transform reset.
        boolean isDifferent = !currentProperty.equals(preCropProperty)
                || cropItem.mRotation90 != preRotation
                || cropItem.mIsHFlip != hFlipped;

        currentProperty.flipVertical();
        // Touch is turned off before the fragment is removed so no further edits reach the item.
        cropFragment.setTouchEnabled(false);
        cropItem.layout = currentProperty;

        applyCropChanges(isDifferent);
    }

    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);
        outState.putInt("mOldWidth", oldWidth);
        outState.putInt("mOldHeight", oldHeight);
        outState.putBoolean("mIsHFlip", hFlipped);
        outState.putInt("mPreRotate90", preRotation);
        outState.putSerializable("mTempCropProperty", tempCropProperty);
        outState.putSerializable("mPreCropProperty", preCropProperty);
        // Keys mirror those read in onPresenterCreated and restoreState; previewContainerSize must
        // already be set when state is saved.
        outState.putInt("mPreviewContainerWidth", previewContainerSize.width);
        outState.putInt("mPreviewContainerHeight", previewContainerSize.height);
        outState.putInt("mOldRender", oldRenderMode);
        // Always stored as 0.
        outState.putInt("mSelectedCollageIndex", 0);
    }

    @Override
    public int getSourceType() {
        return ImageLoadUtils.CODE_4;
    }

    @Override
    public void reset() {
        // The view's current rectangle goes into the working copy first, so the flip carries the
        // user's crop rather than an older one.
        saveCropResult();
        cropItem.flipHorizontal();
        tempCropProperty.flipHorizontal();
        refresh();
        CropFragment refreshListener = (CropFragment) view;
        refreshListener.requestRender();
    }

    // Rotates the item a quarter turn; returns true when width and height are not swapped.
    @Override
    public boolean hasPendingChanges() {
        // Same capture first, so the rotation applies to the rectangle currently on screen.
        saveCropResult();
        cropItem.layout.flipVertical();
        // A flipped item turns the opposite way from an unflipped one.
        if (cropItem.isHFlipOrVFlip()) {
            cropItem.rotateReverse();
        } else {
            cropItem.rotatePositive();
        }
        cropItem.layout.rotate();
        cropItem.containerItem.mRotation90 = cropItem.mRotation90;
        tempCropProperty.rotate();
        refresh();
        ((CropFragment) view).requestRender();
        // e.g. 90 gives false and 180 gives true.
        return cropItem.mRotation90 % 180 == 0;
    }

    @Override
    public boolean isReady() {
        // True for 90 and 270, the orientations in which refresh swaps width and height.
        return cropItem.mRotation90 % 180 != 0;
    }

    public void saveCropResult() {
        // Requires the fragment's cropImageView to be present, since its crop result is read
        // directly below.
        CropFragment cropFragment = (CropFragment) view;
        CropResult cropResult = null;
        if (cropFragment.cropImageView != null) {
            cropResult = cropFragment.cropImageView.getCropResult();
        }
        tempCropProperty.mMinX = cropResult.left;
        tempCropProperty.mMinY = cropResult.top;
        tempCropProperty.mMaxX = cropResult.right;
        tempCropProperty.mMaxY = cropResult.bottom;
        tempCropProperty.mCropRatio = cropResult.aspectRatio;
    }

    public void applyCropChanges(boolean needUpdate) {
        // Undoes the 0.95 preview shrink that refresh sets on all three items.
        cropItem.mCropViewScale = 1.0f;
        graphicsItem.mCropViewScale = 1.0f;
        cropItem.containerItem.mCropViewScale = 1.0f;
        // Restores the entry texture size before any transform reset.
        onNoItemSelected();
        // Only a changed crop resets the item's transform and rebuilds its matrix from the
        // container ratio and the item's display ratio.
        if (needUpdate) {
            CropLayoutHelper.getInstance(context).resetTransform(cropItem);
            cropItem.resetMatrix(graphicsItem.getRatio(), cropItem.getDisplayRatio());
        }
        CropFragment imageRefreshListener = (CropFragment) view;
        // Closes the crop fragment after the item is updated, then renders.
        imageRefreshListener.removeFragment(CropFragment.class);
        imageRefreshListener.requestRender();
    }

    @Override
    public boolean isMattingSupported() {
        // When locked, only the layout counts; otherwise a changed layout or any rotation or flip
        // does.
        if (isLocked()) {
            return !currentProperty.equals(preCropProperty);
        } else if (!currentProperty.isUnchanged()) {
            return true;
        }
        return cropItem.mRotation90 != 0 || cropItem.mIsHFlip || cropItem.mIsVFlip;
    }

    @Override
    public void setProgress(float progress, int adjusterType) {
        // 0 selects rotation, 1 horizontal translation and 2 vertical translation, whatever the
        // local names suggest.
        int ROTATION = 0;
        int SCALE_X = 1;
        int SCALE_Y = 2;
        if (adjusterType == SCALE_X) {
            float tx = currentProperty.mTranslateX;
            // Ruler values are multiplied by 5, so the ruler range -20 to 20 maps to -100 to 100;
            // setMode divides by 5 for the reverse.
            progress = progress * 5f;
            // Changes under 0.2 are dropped without rendering, e.g. from 3.0 a ruler value of 0.63
            // gives 3.15 and is ignored.
            if (Math.abs(tx - progress) < 0.2) {
                return;
            }
            currentProperty.mTranslateX = progress;
            // Both objects are written because refresh may have replaced cropItem.layout with a
            // separate object.
            cropItem.layout.mTranslateX = progress;
        } else if (adjusterType == ROTATION) {
            // Rotation is used unscaled, within the ruler's -45 to 45 range.
            if (Math.abs(currentProperty.mRotation - progress) < 0.2) {
                return;
            }
            currentProperty.mRotation = progress;
            cropItem.layout.mRotation = progress;
        } else if (adjusterType == SCALE_Y) {
            float ty = currentProperty.mTranslateY;
            progress = progress * 5f;
            if (Math.abs(ty - progress) < 0.2) {
                return;
            }
            currentProperty.mTranslateY = progress;
            cropItem.layout.mTranslateY = progress;
        }
        CropFragment refreshListener = (CropFragment) view;
        refreshListener.requestRender();
    }

    @Override
    public void setMode(int mode) {
        int ROTATION = 0;
        int SCALE_X = 1;
        int SCALE_Y = 2;

        CropFragment cropFragment = (CropFragment) view;
        if (mode == SCALE_X) {
            // Pulls the item's current value before showing it, e.g. a translation of 50 places
            // the ruler at 10.
            currentProperty.mTranslateX = cropItem.layout.mTranslateX;
            cropFragment.setRulerValues(currentProperty.mTranslateX / 5, -20, 20);
        } else if (mode == ROTATION) {
            currentProperty.mRotation = cropItem.layout.mRotation;
            cropFragment.setRulerValues(currentProperty.mRotation, -45, 45);
        } else if (mode == SCALE_Y) {
            currentProperty.mTranslateY = cropItem.layout.mTranslateY;
            cropFragment.setRulerValues(currentProperty.mTranslateY / 5, -20, 20);
        }
    }

    @Override
    public void refresh() {
        // Nothing can be laid out until the preview container size is known.
        if (previewContainerSize == null) {
            return;
        }
        CropFragment refreshListener = (CropFragment) view;
        CropFragment cropFragment = (CropFragment) view;
        if (cropFragment.cropImageView != null) {
            // When everything is locked, the item's layout is replaced once by a fresh CropState
            // carrying only the current translations and rotation, and refresh then posts itself
            // again to lay out with the new layout.
            if (isAllLocked() && !presetApplied) {
                presetApplied = true;
                if (previewContainerSize != null) {
                    ServiceState.getInstance(context).getClass();
                    cropItem.layout = new CropState();
                    cropItem.layout.mTranslateX = currentProperty.mTranslateX;
                    cropItem.layout.mTranslateY = currentProperty.mTranslateY;
                    cropItem.layout.mRotation = currentProperty.mRotation;

                    cropFragment.setSkewValues(currentProperty.mTranslateX,
                            currentProperty.mTranslateY, currentProperty.mRotation);

                    refreshListener.requestRender();
                    handler.post(this::refresh);
                }
            }

            float ratio = cropItem.getRatio();
            // Shrinks the preview to 95 percent on the container, its item and the crop item;
            // applyCropChanges sets them back to 1.
            graphicsItem.mCropViewScale = 0.95f;
            cropItem.containerItem.mCropViewScale = 0.95f;
            cropItem.mCropViewScale = 0.95f;
            // The preview rectangle fits the item's ratio into the container, and the working crop
            // rectangle is then scaled to its pixel size.
            Rect previewRect = AudioUtils.cropRect(previewContainerSize, ratio);
            int mCropRatioMode = tempCropProperty.mRatioMode;
            int width = previewRect.width();
            int height = previewRect.height();
            RectF rectF = null;
            if (tempCropProperty != null) {
                rectF = tempCropProperty.toScaledRect(width, height);
            }

            int previewWidth = previewRect.width();
            int previewHeight = previewRect.height();
            CropImageView cropImageView = cropFragment.cropImageView;
            if (cropImageView != null) {
                ImageSize bitmap = new ImageSize(previewWidth, previewHeight);
                cropImageView.setBitmap(bitmap, mCropRatioMode, rectF);
                // Runs a CropFragmentRunnable with argument 1 after 500 ms.
                cropFragment.mainHandler.postDelayed(new CropFragmentRunnable(cropFragment, 1), 500L);
            }
            // For odd quarter turns width and height are swapped, e.g. a 4000 by 3000 texture at
            // 90 degrees is reported as 3000 by 4000.
            if (cropItem.mRotation90 % 180 == 0) {
                cropFragment.cropImageView.setImageSize(cropItem.mDealTextureWidth, cropItem.mDealTextureHeight);
            } else {
                cropFragment.cropImageView.setImageSize(cropItem.mDealTextureHeight, cropItem.mDealTextureWidth);
            }
            // Finds the list position of the current ratio mode to highlight and scroll to.
            int position = ((ExpandCallback) cropFragment.presenter).submitItems(mCropRatioMode,
                    cropFragment.cropAdapter.getData());
            cropFragment.cropAdapter.setSelectedPosition(position);
            if (position > -1) {
                cropFragment.layoutManager.scrollToPosition(position);
            }
        }
    }

    @Override
    public int submitItems(int mCropRatioMode, List datas) {
        // Returns the first item whose mode matches; a null list or no match gives 0, so the first
        // item is selected.
        if (datas == null) {
            return 0;
        }
        for (int i = 0; i < datas.size(); i++) {
            if (((CropRvItem) datas.get(i)).mCropMode == mCropRatioMode) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void select(int cropRatioMode) {
        // Stored in the working copy; onProgressChanged copies it into currentProperty on commit.
        tempCropProperty.mRatioMode = cropRatioMode;
    }
}
