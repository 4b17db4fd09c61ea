package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.frame.FrameRvItem;

import java.io.File;

/**
 * The frame panel of the single-photo editor: applies the frame picked in the list to the
 * edited picture's frame settings, downloads frames not yet loaded, and applies or cancels the edit.
 */
public class FramePresenter extends AbstractEditPresenter implements ItemOperationCallback {
    public final Activity mActivity;
    /** The edited container. */
    public final ContainerItem graphicsItem;
    /** The same container (EditGestureListener's name). */
    public final ContainerItem item;
    /** The edited picture. */
    public GridImageItem baseItem;
    /** The edited picture's frame settings. */
    public FrameProperty frameProperty;

    public FramePresenter(FrameView view) {
        super(view);
        mActivity = ((Fragment) (Object) view).getActivity();
        graphicsItem = (ContainerItem) serviceState.primary;
        item = graphicsItem;
        baseItem = graphicsItem.getEditingGridItem();
        if (baseItem != null) {
            if (baseItem.colorSettings == null) {
                baseItem.colorSettings = new FrameProperty();
            }
            frameProperty = baseItem.colorSettings;
        } else {
            frameProperty = new FrameProperty();
        }
    }

    /** Puts the frame into the edited picture's frame settings, one render item per window. */
    public void applyFrameItem(FrameRvItem item) {
        FrameProperty property = frameProperty;
        property.id = item.mItemId;
        property.url = item.mUrl;
        property.patternPath = item.getSourcePath(context, item.mSourcePath);
        property.maskPath = item.getSourcePath(context, item.mMaskingSourcePath);
        property.scaleType = item.mLocalType;
        property.maskOffsets = item.mMaskArray;
        property.ratioWidth = Math.round(item.mFrameRatio * 1000.0f);
        property.ratioHeight = 1000;
        if (baseItem != null && baseItem.mDealTextureWidth > 0 && baseItem.mDealTextureHeight > 0) {
            property.source = baseItem.mDealTextureWidth * 1.0f / baseItem.mDealTextureHeight;
        }
        float frameRatio = property.ratioWidth * 1.0f / property.ratioHeight;
        property.renderItems = new java.util.ArrayList<>();
        int count = Math.max(item.mWindowCount, 1);
        for (int i = 0; i < count; i++) {
            FrameRenderItem renderItem = new FrameRenderItem();
            float[] location = item.mRepeatLocation;
            if (location != null && location.length >= i * 4 + 4) {
                System.arraycopy(location, i * 4, renderItem.bounds, 0, 4);
            } else {
                renderItem.bounds[1] = 1.0f;
                renderItem.bounds[3] = 1.0f;
            }
            if (item.mScaleArray != null && i < item.mScaleArray.length) {
                renderItem.defaultScale = item.mScaleArray[i];
            }
            if (item.mRotateArray != null && i < item.mRotateArray.length) {
                renderItem.defaultRotation = item.mRotateArray[i];
            }
            renderItem.scale = renderItem.defaultScale;
            renderItem.rotation = renderItem.defaultRotation;
            property.transform(property.source, frameRatio, renderItem.matrix, renderItem.bounds);
            MatrixUtils.scale(renderItem.defaultScale, renderItem.defaultScale, renderItem.matrix);
            MatrixUtils.rotate(renderItem.defaultRotation, renderItem.matrix);
            property.renderItems.add(renderItem);
        }
        property.count = property.renderItems.size();
        property.selectedIndex = property.renderItems.size() == 1 ? 0 : -1;
        // The picture takes the frame's shape while it is chosen, on screen too (the reset, code
        // 10, gives the container the picture's own size back; the delete its own ratio).
        if (baseItem != null) {
            ImageSize frameSize = property.getOutputSize(baseItem.mDealTextureWidth, baseItem.mDealTextureHeight);
            graphicsItem.mDealTextureWidth = frameSize.width;
            graphicsItem.mDealTextureHeight = frameSize.height;
            ((BaseEditFragment) view).setScaleFactor(frameSize.width * 1.0f / frameSize.height);
        }
        ((BaseEditFragment) view).requestRender();
    }

    public void applyEdit(int tool) {
        onProgressChanged(tool);
    }

    public void cancelEdit(int tool) {
        onCancel(tool);
    }

    /** The panel's compare button: while it is held the picture shows without its frame. */
    public boolean handleTouch(MotionEvent event, View view) {
        GridImageItem item = baseItem;
        if (item == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                item.colorSettings = new FrameProperty();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                item.colorSettings = frameProperty;
                break;
            default:
                return true;
        }
        ((BaseEditFragment) this.view).requestRender();
        return true;
    }

    @Override
    public int getSourceType() {
        return 10;
    }

    /** A frame is chosen (delete empties its url): apply draws it into the picture as a new step. */
    @Override
    public boolean isMattingSupported() {
        return !TextUtils.isEmpty(frameProperty.url);
    }

    @Override
    public String getPresenterName() {
        return "FramePresenter";
    }

    // download of a frame not yet loaded: applied once it is saved

    @Override
    public void onItemStateChanged(int newState, BaseItemElement item, String itemId) {
    }

    @Override
    public void onProgressUpdate(long downloadedBytes, long totalBytes, BaseItemElement item) {
    }

    @Override
    public void onFileSaved(File outputFile, String downloadUrl, int groupId, BaseItemElement item) {
        if (item instanceof FrameRvItem && ((FrameRvItem) item).isLoadStateSuccess()) {
            FrameRvItem frameItem = (FrameRvItem) item;
            runOnMainThread(() -> applyFrameItem(frameItem));
        }
    }

    @Override
    public void onItemFailed(Throwable cause, String errorMessageId, int errorCode, BaseItemElement item) {
    }
}
