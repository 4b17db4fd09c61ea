/*
 * Applies a freshly loaded bitmap to the body-adjust editor held by owner. An invalid bitmap only
 * posts a TaskRunner2 to the owner's handler. A valid one first stops the current handle tool. For
 * the Body_Height key it then resizes the container and crop state. It then switches the tool
 * group to label, loads the bitmap into the editing grid item's texture, and resets the view's top
 * progress before applying edits. Both switch branches run the same steps apart from the failure
 * code they post.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;

import com.bramerel.baseutils.utils.ImageUtils;

public final class BitmapLoadCallback implements BitmapCallback {
    /**
     * Selects the TaskRunner2 code posted when the bitmap is invalid: 0 gives 7, any other value
     * gives 8.
     */
    public final int mode;
    public final BodyAdjustPresenter owner;
    public final String key;
    public final String label;

    public BitmapLoadCallback(BodyAdjustPresenter owner, ImageSize size, Rect rect, String key, String label, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.key = key;
        this.label = label;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        int mode = this.mode;
        String key = this.key;
        BodyAdjustPresenter owner = this.owner;
        String label = this.label;
        switch (mode) {
            case 0:
                // ImageUtils.isBitmapValid gates every change to owner, so an invalid bitmap
                // leaves the editor state untouched.
                if (!ImageUtils.isBitmapValid(bitmap)) {
                    owner.handler.post(new TaskRunner2(7, this));
                } else {
                    ToolManager toolManager = owner.toolManager;
                    ViewRef viewRef = owner.view;
                    // The handle tool is cancelled, then read again from owner.toolManager,
                    // cleared and marked inactive; a null toolManager or handleTool skips those
                    // steps.
                    if (toolManager != null) {
                        HandleTool tool = toolManager.handleTool;
                        if (tool != null) {
                            tool.cancel();
                        }
                        HandleTool tool1 = owner.toolManager.handleTool;
                        if (tool1 != null) {
                            tool1.clear();
                            tool1.active = false;
                        }
                    }
                    // Only the Body_Height key changes the image size: after renderer.first is
                    // dropped, a 1080x1920 bitmap sets the container to 1080x1920 and adjustState
                    // to imageWidth 1080, imageHeight 1920. Other keys keep the earlier size.
                    if (TextUtils.equals(key, "Body_Height")) {
                        owner.renderer.first = null;
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        owner.graphicItem.updateContainerSize(width, height);
                        CropParams cropParams = owner.adjustState;
                        cropParams.imageWidth = width;
                        cropParams.imageHeight = height;
                    }
                    owner.switchToolForGroup(label);
                    // The editing grid item is used without a null check, and the view is cast to
                    // BodyAdjustFragment and BaseEditFragment below, so both must hold whenever a
                    // valid bitmap arrives.
                    GridImageItem gridItem = owner.graphicItem.getEditingGridItem();
                    owner.adjustState.itemId = label;
                    gridItem.currentTexture.loadBitmap(bitmap);
                    gridItem.maskConfig.offset = 0.0F;
                    ((BodyAdjustFragment) (ExtendableMarker) viewRef).setTopProgress(0);
                    ((BaseEditFragment) (ExtendableMarker) viewRef).applyEdits();
                }
                return;
            default:
                if (!ImageUtils.isBitmapValid(bitmap)) {
                    owner.handler.post(new TaskRunner2(8, this));
                } else {
                    ToolManager toolManager = owner.toolManager;
                    ViewRef viewRef = owner.view;
                    if (toolManager != null) {
                        HandleTool tool = toolManager.handleTool;
                        if (tool != null) {
                            tool.cancel();
                        }
                        HandleTool tool1 = owner.toolManager.handleTool;
                        if (tool1 != null) {
                            tool1.clear();
                            tool1.active = false;
                        }
                    }
                    if (TextUtils.equals(key, "Body_Height")) {
                        owner.renderer.first = null;
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        owner.graphicItem.updateContainerSize(width, height);
                        CropParams cropParams = owner.adjustState;
                        cropParams.imageWidth = width;
                        cropParams.imageHeight = height;
                    }
                    owner.switchToolForGroup(label);
                    GridImageItem gridItem = owner.graphicItem.getEditingGridItem();
                    owner.adjustState.itemId = label;
                    gridItem.currentTexture.loadBitmap(bitmap);
                    gridItem.maskConfig.offset = 0.0F;
                    ((BodyAdjustFragment) (ExtendableMarker) viewRef).setTopProgress(0);
                    ((BaseEditFragment) (ExtendableMarker) viewRef).applyEdits();
                }
                return;
        }
    }
}
