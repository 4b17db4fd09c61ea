package unnamed;

import android.util.Size;

/**
 * One cached layer of the tattoo composite: a snapshot of the sticker it was built from and the
 * view scale at that time. TattooRenderer keeps one per sticker (and one for the edit overlay) and
 * builds a new one when hasChanged says the snapshot no longer fits.
 */
public abstract class LayerItem {
    public final StickerItem item;
    public final float scale;

    public LayerItem(StickerItem item, float scale) {
        this.item = item;
        this.scale = scale;
    }

    /** The texture this layer is drawn into; TattooRenderer blends it by its id. */
    public abstract TextureInfo getLayerInfo();

    public StickerItem getSticker() {
        return this.item;
    }

    /**
     * True when the layer no longer fits: another sticker, another view scale, or a render size
     * other than the source port the snapshot was built for. Subclasses add their own fields.
     */
    public boolean hasChanged(StickerItem stickerItem, Size size, float f) {
        return this.item.mBoundId != stickerItem.mBoundId
                || FloatUtil.isDifferentFloat(this.scale, f)
                || size.getWidth() != this.item.mSrcPortWidth
                || size.getHeight() != this.item.mSrcPortHeight;
    }
}
