package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.bravonex.pridavio.data.itembean.CropRvItem;

import java.util.List;

/**
 * Presenter of the picture-in-picture crop page (PipCropFragment). It crops the selected pip item:
 * cropState is the working copy of the item's crop (layout), preCropState the snapshot taken on
 * entry. Apply writes the crop view's rectangle into the item; cancel and back put the snapshot
 * back. The page's size listener (callback, ViewCallbackDispatcher kind 8) sets the crop view up
 * once the preview container has its size.
 */
public final class PipCropPresenter extends AbstractEditPresenter implements ExpandCallback {
    public ViewCallbackDispatcher callback;
    public PipCollection pipItems;
    public EditableSticker baseItem;
    public CropState cropState;
    public CropState preCropState;
    public ImageSize containerSize;

    public PipCropPresenter(OutlineHost host) {
        super(host);
    }

    @Override
    public final void restoreInstanceState(Intent intent, Bundle arguments, Bundle savedInstanceState) {
        super.restoreInstanceState(intent, arguments, savedInstanceState);
        pipItems = graphicItem.getCurrentEditable();
        if (pipItems == null || pipItems.getSelected() == null) {
            notifyViewChanged();
            return;
        }
        baseItem = pipItems.getSelected();
        if (savedInstanceState != null) {
            cropState = (CropState) savedInstanceState.getSerializable("mCropState");
            preCropState = (CropState) savedInstanceState.getSerializable("mPreCropState");
        }
        try {
            if (preCropState == null) {
                preCropState = (CropState) baseItem.layout.clone();
            }
            if (cropState == null) {
                cropState = (CropState) baseItem.layout.clone();
            }
        } catch (CloneNotSupportedException ignored) {
        }
        // Removed again in onDestroy.
        ListenerRegistry2.getInstance().addListener(callback);
    }

    @Override
    public final void saveState(Bundle outState) {
        super.saveState(outState);
        outState.putSerializable("mCropState", cropState);
        outState.putSerializable("mPreCropState", preCropState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ListenerRegistry2.getInstance().removeListener(callback);
    }

    /** Cancel (0) and back (14): the item gets its crop from entry back and the page closes. */
    public final void onOptionSelected(int source) {
        if (baseItem != null && preCropState != null) {
            baseItem.layout = preCropState;
        }
        close();
    }

    /** Apply: the crop view's rectangle and ratio become the item's crop, and the page closes. */
    public final void onApplyClicked(int source) {
        PipCropFragment fragment = (PipCropFragment) view;
        if (baseItem != null && cropState != null && fragment.cropView != null) {
            CropResult result = fragment.cropView.getCropResult();
            cropState.mMinX = result.left;
            cropState.mMinY = result.top;
            cropState.mMaxX = result.right;
            cropState.mMaxY = result.bottom;
            cropState.mCropRatio = result.aspectRatio;
            baseItem.layout = cropState;
            baseItem.dirty = true;
            // The pip is placed by its matrix: refitted to its cropped frame (the laid-out size the
            // crop leaves), as the photo's crop refits its item (ImageCropPresenter: the fit's scale
            // by CropLayoutHelper.fitScale's rule, then resetMatrix at the cropped ratio).
            ImageSize frame = baseItem.getDisplayRect();
            baseItem.zoomLimit = graphicItem.getRatio() > baseItem.getDisplayRatio() ? frame.width * 1.0f / baseItem.mSrcPortWidth : frame.height * 1.0f / baseItem.mSrcPortHeight;
            baseItem.resetMatrix(graphicItem.getRatio(), baseItem.getDisplayRatio());
        }
        close();
    }

    /** The preview scale set for cropping goes back to 1, the page leaves and the picture redraws. */
    private void close() {
        if (baseItem != null) {
            baseItem.mCropViewScale = 1.0f;
        }
        PipCropFragment fragment = (PipCropFragment) view;
        fragment.removeFragment(PipCropFragment.class);
        fragment.requestRender();
    }

    @Override
    public final int getSourceType() {
        return ImageLoadUtils.TAG_31;
    }

    @Override
    public final boolean isMattingSupported() {
        return hasPendingChanges();
    }

    @Override
    public final boolean hasGraphicItem() {
        return false;
    }

    @Override
    public final void onApplyResult(Bitmap bitmap, boolean flag) {
    }

    @Override
    public final String getPresenterName() {
        return "PipCropPresenter";
    }

    @Override
    public final void refresh() {
        ((PipCropFragment) view).requestRender();
    }

    @Override
    public final boolean isReady() {
        return baseItem != null;
    }

    /** The index of the first ratio item with that mode, 0 when none has it. */
    @Override
    public final int submitItems(int ratioMode, List items) {
        if (items == null) {
            return 0;
        }
        for (int i = 0; i < items.size(); i++) {
            if (((CropRvItem) items.get(i)).mCropMode == ratioMode) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public final void setProgress(float progress, int adjusterType) {
    }

    @Override
    public final boolean hasPendingChanges() {
        return cropState != null && !cropState.equals(preCropState);
    }

    @Override
    public final void select(int ratioMode) {
        if (cropState != null) {
            cropState.mRatioMode = ratioMode;
        }
    }

    @Override
    public final void reset() {
        if (cropState != null) {
            cropState.reset();
        }
    }

    @Override
    public final void setMode(int mode) {
    }
}
