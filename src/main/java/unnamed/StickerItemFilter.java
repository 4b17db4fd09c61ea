package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * Draws one picture-in-picture sticker over the frame: update keeps the sticker and the group's
 * shared cutout and blend filters; draw puts the sticker's texture at its place in its layer and
 * blends the layer over the input.
 */
public final class StickerItemFilter extends PipelineStage {
    public EditableSticker sticker;
    public VisualItem visualItem;
    public CutoutFilter cutoutFilter;
    public StickerBlendFilter blendFilter;
    public Object extra;
    /** The frame-sized layer the sticker is drawn into at its place, clear elsewhere. */
    public GlFramebuffer layer;
    private BaseFilter copyFilter;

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
        this.initialized = true;
    }

    /**
     * Draws the sticker into its layer, sized by its matrix and centred where it lies in the
     * preview (as BoundItemRenderer places a free-style picture), then blends the layer over
     * textureId into framebufferId; false when it has no texture yet.
     */
    @Override
    public boolean supports(int textureId, int framebufferId) {
        if (this.sticker == null || this.blendFilter == null || !ModelUtils.isReady(this.sticker.dealTexture)) {
            return false;
        }
        if (this.layer == null || this.layer.width != drawWidth() || this.layer.height != drawHeight()) {
            ModelUtils.cancelIfNotNull(this.layer);
            this.layer = FrameBufferCache.getInstance(this.context).obtainFrameBuffer(drawWidth(), drawHeight());
        }
        ModelUtils.clearFramebuffer(this.layer.framebufferIds[0]);
        this.copyFilter = copyFilter(this.copyFilter);
        this.copyFilter.onOutputSizeChanged(drawWidth(), drawHeight());
        float[] matrix = this.sticker.getMatrix2().clone();
        MatrixUtils.translate(2.0f * this.sticker.getDstCenterX() / this.sticker.mPreviewPortWidth - 1.0f,
                2.0f * this.sticker.getDstCenterY() / this.sticker.mPreviewPortHeight - 1.0f, matrix);
        this.copyFilter.setMvpMatrix(matrix);
        drawWith(this.copyFilter, this.sticker.dealTexture.texId, this.layer.framebufferIds[0]);
        this.blendFilter.setTexture(this.layer.textureIds[0], false);
        return drawWith(this.blendFilter, textureId, framebufferId);
    }

    @Override
    public void release() {
        this.sticker = null;
        ModelUtils.cancelIfNotNull(this.layer);
        this.layer = null;
        this.initialized = false;
    }
}
