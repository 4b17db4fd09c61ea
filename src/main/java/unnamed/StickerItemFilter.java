package unnamed;

import android.content.Context;

/**
 * Draws one picture-in-picture sticker over the frame: update keeps the sticker and the group's
 * shared cutout and blend filters; draw blends the sticker's texture over the input.
 */
public final class StickerItemFilter extends PipelineStage {
    public EditableSticker sticker;
    public VisualItem visualItem;
    public CutoutFilter cutoutFilter;
    public StickerBlendFilter blendFilter;
    public Object extra;

    public StickerItemFilter(Context context) {
        super(context);
    }

    public final void setOutputSize(int width, int height) {
        this.width = width;
        this.height = height;
        this.surfaceWidth = width;
        this.surfaceHeight = height;
    }

    public final void update(EditableSticker sticker, VisualItem visualItem, CutoutFilter cutoutFilter,
                             StickerBlendFilter blendFilter, Object extra) {
        this.sticker = sticker;
        this.visualItem = visualItem;
        this.cutoutFilter = cutoutFilter;
        this.blendFilter = blendFilter;
        this.extra = extra;
        this.ready = true;
    }

    /** Blends the sticker over textureId into framebufferId; false when it has no texture yet. */
    @Override
    public boolean supports(int textureId, int framebufferId) {
        if (this.sticker == null || this.blendFilter == null || !ModelUtils.isReady(this.sticker.dealTexture)) {
            return false;
        }
        this.blendFilter.setTexture(this.sticker.dealTexture.texId, false);
        return drawWith(this.blendFilter, textureId, framebufferId);
    }

    @Override
    public void release() {
        this.sticker = null;
        this.initialized = false;
        this.ready = false;
    }
}
