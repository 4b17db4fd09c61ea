package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * Draws one picture-in-picture sticker over the frame: update keeps the sticker and the group's
 * shared cutout and blend filters; draw puts the sticker's own picture (its texture through its
 * cutout, adjust, flips and crop: builder) at its place in its layer and blends the layer over
 * the input.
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
    /** Builds the sticker's own picture through the group's cutout filter. */
    public ImageFrameBufferBuilder builder;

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
     * Draws the sticker's own picture into its layer, sized by its matrix and centred where it
     * lies in the preview (as BoundItemRenderer places a free-style picture), then blends the
     * layer over textureId into framebufferId; false when it has no texture yet.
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
        if (this.builder == null) {
            this.builder = new ImageFrameBufferBuilder(this.context);
        }
        GlFramebuffer own = this.builder.draw(this.sticker, this.sticker.dealTexture, this.visualItem.renderer, this.cutoutFilter);
        ModelUtils.clearFramebuffer(this.layer.framebufferIds[0]);
        this.copyFilter = copyFilter(this.copyFilter);
        this.copyFilter.onOutputSizeChanged(drawWidth(), drawHeight());
        float[] matrix = this.sticker.getMatrix2().clone();
        MatrixUtils.translate(2.0f * this.sticker.getDstCenterX() / this.sticker.mPreviewPortWidth - 1.0f,
                2.0f * this.sticker.getDstCenterY() / this.sticker.mPreviewPortHeight - 1.0f, matrix);
        this.copyFilter.setMvpMatrix(matrix);
        drawWith(this.copyFilter, own == null ? this.sticker.dealTexture.texId : own.textureIds[0], this.layer.framebufferIds[0]);
        ModelUtils.cancelIfNotNull(own);
        this.blendFilter.setTexture(this.layer.textureIds[0], false);
        return drawWith(this.blendFilter, textureId, framebufferId);
    }

    @Override
    public void release() {
        if (this.builder != null) {
            this.builder.release();
            this.builder = null;
            ModelUtils.disposeIfNotNull((BaseFilter) ((java.util.HashMap) this.cutoutFilter.overlayFilter).remove(this.sticker.mBoundId));
        }
        this.sticker = null;
        ModelUtils.cancelIfNotNull(this.layer);
        this.layer = null;
        ModelUtils.disposeIfNotNull(this.copyFilter);
        this.copyFilter = null;
        this.initialized = false;
    }
}
