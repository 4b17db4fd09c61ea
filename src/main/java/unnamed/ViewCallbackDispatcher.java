/*
 * One BoundsListener shared by many edit presenters. The type given at construction picks the
 * class that presenter is cast to and what happens when the preview bounds change. Most branches
 * store the new rect or ImageSize in the presenter's state; some then request a render, the crop
 * branches refresh or rebuild the crop view, and the default branch rebuilds the pip eraser mask.
 * If type and presenter class do not match, the first callback throws ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bramerel.baseutils.utils.ImageUtils;

public final class ViewCallbackDispatcher implements BoundsListener {
    /**
     * 0 AiBeauty, 1 BodyAdjust, 2 CollageLayoutFragment2, 3 FaceAdjust, 4 BlurEffect, 5
     * ImageCropPresenter2, 6 Pip, 7 ImageCrop, 8 PipCrop; any other value means PipEraser.
     */
    public final int type;
    public final AbstractEditPresenter presenter;

    public ViewCallbackDispatcher(AbstractEditPresenter abstractEditPresenter, int i) {
        this.type = i;
        this.presenter = abstractEditPresenter;
    }

    @Override
    public final void onBoundsChanged(ImageSize imageSize, Rect rect) {
        switch (this.type) {
            case 0: {
                AiBeautyPresenter aiBeautyPresenter = (AiBeautyPresenter) this.presenter;
                FaceCache faceCache = aiBeautyPresenter.faceCache;
                // Before the face cache exists the rect is dropped and no render is requested;
                // cases 1, 3 and 4 do the same with their state objects.
                if (faceCache != null) {
                    faceCache.bounds = rect;
                    ((ExtendableMarker) (AiBeautyView) aiBeautyPresenter.view).requestRender();
                }
                return;
            }
            case 1: {
                BodyAdjustPresenter bodyAdjustPresenter = (BodyAdjustPresenter) this.presenter;
                ToolManager adSearchParams = bodyAdjustPresenter.toolManager;
                if (adSearchParams != null) {
                    // The same rect goes to the tool manager and, when present, to its handle tool
                    // before rendering.
                    adSearchParams.previewRect = rect;
                    HandleTool handleTool = adSearchParams.handleTool;
                    if (handleTool != null) {
                        handleTool.bounds = rect;
                    }
                    ((ExtendableMarker) (BodyAdjustView) bodyAdjustPresenter.view).requestRender();
                }
                return;
            }
            case 2:
                ((CollageLayoutFragment2) this.presenter).imageSize = imageSize;
                return;
            case 3: {
                FaceAdjustPresenter faceAdjustPresenter = (FaceAdjustPresenter) this.presenter;
                FaceAdjustState faceAdjustState = faceAdjustPresenter.faceState;
                if (faceAdjustState != null) {
                    faceAdjustState.bounds = rect;
                    ((ExtendableMarker) (FaceAdjustView) faceAdjustPresenter.view).requestRender();
                }
                return;
            }
            case 4: {
                BlurEffectPresenter blurEffectPresenter = (BlurEffectPresenter) this.presenter;
                CenterPointOverlay blurRegion = blurEffectPresenter.centerPoint;
                if (blurRegion != null) {
                    blurRegion.previewRect = rect;
                    ((BaseEditFragment) blurEffectPresenter.view).requestRender();
                }
                return;
            }
            case 5: {
                ImageCropPresenter2 imageCropPresenter2 = (ImageCropPresenter2) this.presenter;
                imageCropPresenter2.previewContainerSize = imageSize;
                imageCropPresenter2.refresh();
                return;
            }
            case 6:
                ((PipPresenter) this.presenter).mainContainer.setContainerSize(rect.width(), rect.height());
                return;
            case 7: {
                ImageCropPresenter imageCropPresenter = (ImageCropPresenter) this.presenter;
                imageCropPresenter.previewContainerSize = imageSize;
                imageCropPresenter.refresh();
                return;
            }
            case 8: {
                PipCropPresenter pipCropPresenter = (PipCropPresenter) this.presenter;
                pipCropPresenter.containerSize = imageSize;
                BaseView view = pipCropPresenter.view;
                float ratio = pipCropPresenter.baseItem.getRatio();
                // The crop view scale is reset to 0.95 on every bounds change.
                pipCropPresenter.baseItem.mCropViewScale = 0.95f;
                // The crop rect is computed from the new container size and the item's ratio, and
                // its width and height are used below both for the scaled crop bounds and for the
                // crop view's size.
                Rect cropRect = AudioUtils.cropRect(pipCropPresenter.containerSize, ratio);
                int ratioType = pipCropPresenter.cropState.mRatioMode;
                int width = cropRect.width();
                int height = cropRect.height();
                CropState cropState = pipCropPresenter.cropState;
                RectF cropBounds = cropState != null ? cropState.toScaledRect(width, height) : null;
                PipCropFragment pipCropFragment = (PipCropFragment) (PipCropView) view;
                pipCropFragment.cropView.setBitmap(new ImageSize(cropRect.width(), cropRect.height()), ratioType, cropBounds);
                BaseItem baseItem = pipCropPresenter.baseItem;
                // After the crop size, the crop view gets the item's processed texture size.
                pipCropFragment.cropView.setImageSize(baseItem.mDealTextureWidth, baseItem.mDealTextureHeight);
                int currentRatioType = pipCropPresenter.cropState.mRatioMode;
                // The ratio list marks the crop's ratio, as the photo's crop does (ImageCropPresenter).
                int position = pipCropPresenter.submitItems(currentRatioType, pipCropFragment.cropAdapter.getData());
                // The position from submitItems both selects the ratio entry and scrolls the list
                // to it.
                pipCropFragment.cropAdapter.setSelectedPosition(position);
                pipCropFragment.layoutManager.scrollToPosition(position);
                return;
            }
            default: {
                PipEraserPresenter pipEraserPresenter = (PipEraserPresenter) this.presenter;
                BaseView view = pipEraserPresenter.view;
                PipEraserFragment cutoutEraserFragment = (PipEraserFragment) view;
                // A missing or invalid mask bitmap is recreated first, so the touch handler always
                // gets the presenter's current mask.
                if (!ImageUtils.isBitmapValid(pipEraserPresenter.maskBitmap)) {
                    pipEraserPresenter.createMaskBitmap2();
                }
                Bitmap bitmap = pipEraserPresenter.maskBitmap;
                BrushTouchHandler brushTouchHandler = cutoutEraserFragment.touchHandler;
                if (brushTouchHandler != null) {
                    brushTouchHandler.setSourceBitmap(bitmap);
                    // Strokes are replayed onto the new mask only while rendering is not
                    // suspended. The fragment still gets a render request either way.
                    // (restoreSavedMask: the strokes saved for this sticker, when there are any, are put back and drawn instead.)
                    if (!cutoutEraserFragment.restoreSavedMask()) {
                        BrushTouchHandler brushTouchHandler2 = cutoutEraserFragment.touchHandler;
                        MaskHistory strokeRenderer = brushTouchHandler2.strokeRenderer;
                        strokeRenderer.replayStrokes(brushTouchHandler2.strokeState.collectStrokes());
                        // A null result leaves the preview listener's bitmap unchanged.
                        Bitmap result = strokeRenderer.getResultBitmap();
                        if (result != null) {
                            CanvasCallback preview = brushTouchHandler2.listener;
                            if (preview != null) {
                                preview.setBitmap(result);
                            }
                        }
                    }
                }
                ((PipEraserFragment) view).requestRender();
                return;
            }
        }
    }
}
