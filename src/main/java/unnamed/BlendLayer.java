package unnamed;

import android.util.Size;

/**
 * Layer for a text sticker. Its style comes from the solver's renderer.
 */
public final class BlendLayer extends LayerItem {
    public final Solver layer;
    /** The tattoo this edit layer draws (TattooRenderer reads it). */
    public final TextSticker sticker;

    public BlendLayer(float f, Solver solver, TextSticker textSticker) {
        super(textSticker, f);
        this.layer = solver;
        this.sticker = textSticker;
    }

    @Override
    public final TextureInfo getLayerInfo() {
        // Throws NullPointerException when the canvas filter has no texture info.
        TextureInfo textureInfo = this.layer.renderer.getCanvasFilter().texture;
        textureInfo.getClass();
        return textureInfo;
    }

    /**
     * Returns false only when super returns false, both control-button visibilities and draw-border flags match (null
     * counts as equal to null), the text points are not different, and position, scale and rotation
     * do not differ. Anything else returns true.
     */
    @Override
    public final boolean hasChanged(StickerItem stickerItem, Size size, float f) {
        boolean z;
        if (!super.hasChanged(stickerItem, size, f)) {
            TextSticker textSticker = this.sticker;
            StrokeSettings strokeSettings = textSticker.textStyle;
            StrokeSettings strokeSettings2 = ((TextSticker) stickerItem).textStyle;
            if (java.util.Objects.equals(strokeSettings != null ? strokeSettings.mControlBtnVisible : null, strokeSettings2 != null ? strokeSettings2.mControlBtnVisible : null) && !((TextSticker) stickerItem).textPoints.isDifferent(textSticker.textPoints)) {
                if (java.util.Objects.equals(strokeSettings != null ? Boolean.valueOf(strokeSettings.mDrawBorder) : null, strokeSettings2 != null ? Boolean.valueOf(strokeSettings2.mDrawBorder) : null)) {
                    z = false;
                } else {
                    z = true;
                }
                if (!z && !AppUtils6.isDifferentFloat(textSticker.mTranslateX, stickerItem.mTranslateX) && !AppUtils6.isDifferentFloat(textSticker.mTranslateY, stickerItem.mTranslateY) && !AppUtils6.isDifferentFloat(textSticker.mScale, stickerItem.mScale) && !AppUtils6.isDifferentFloat(textSticker.mRotateAngle, stickerItem.mRotateAngle)) {
                    return false;
                }
            }
        }
        return true;
    }
}
