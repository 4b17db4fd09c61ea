package unnamed;

import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.util.List;

/**
 * Ends the reload of the editor's picture-in-picture stickers after loading (PurchaseRunnable kind 1,
 * restoreStickers; Solver loads their images on the graphics thread). Loading places them anew, so
 * each sticker gets back the translation, scale and rotation taken before (the arrays are indexed
 * like the list), and the editor redraws.
 */
public final class StickerRestoreCallback implements LoadCallback {
    public final BaseEditFunctionPresenter presenter;
    public final int size;
    public final List stickers;
    public final float[] translateX;
    public final float[] translateY;
    public final float[] scale;
    public final float[] rotation;

    public StickerRestoreCallback(BaseEditFunctionPresenter presenter, int size, List stickers, float[] translateX, float[] translateY, float[] scale, float[] rotation) {
        this.presenter = presenter;
        this.size = size;
        this.stickers = stickers;
        this.translateX = translateX;
        this.translateY = translateY;
        this.scale = scale;
        this.rotation = rotation;
    }

    @Override
    public void onLoaded(List failedItems) {
        for (int k = 0; k < size && k < stickers.size(); k++) {
            EditableSticker sticker = (EditableSticker) stickers.get(k);
            sticker.mTranslateX = translateX[k];
            sticker.mTranslateY = translateY[k];
            sticker.mScale = scale[k];
            sticker.mRotateAngle = rotation[k];
        }
        if (presenter.view instanceof ImageEditActivity) {
            ((ImageEditActivity) presenter.view).refreshRenderSurface();
        }
    }
}
