package unnamed;

import android.content.Context;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The chain step of one bound item (OffsetInputWrapper.prepareBoundItems keeps one per
 * mBoundId and reuses it while the item stays): bind hands it the item, the host renderer, the
 * chain's shared cutout and mask filters and the container it belongs to; convert draws the
 * frame through it. release drops what bind handed over; the chain creates a new one when the
 * item comes back.
 */
public final class BoundItemRenderer extends GraphicsConverter {
    public BoundItem item;
    public ImageRenderer host;
    public CutoutFilter cutoutFilter;
    public StickerBlendFilter maskRenderer;
    public ContainerItem containerItem;
    private BaseFilter copyFilter;

    public BoundItemRenderer(Context context) {
        super(context);
    }

    public void bind(BoundItem item, ImageRenderer host, CutoutFilter cutoutFilter, StickerBlendFilter maskRenderer,
                     ContainerItem containerItem) {
        this.item = item;
        this.host = host;
        this.cutoutFilter = cutoutFilter;
        this.maskRenderer = maskRenderer;
        this.containerItem = containerItem;
        this.ready = true;
    }

    /** Draws the frame into framebufferId at this step's size. */
    @Override
    public void convert(int textureId, int framebufferId) {
        copyFilter = copyFilter(copyFilter);
        copyFilter.onOutputSizeChanged(drawWidth(), drawHeight());
        drawWith(copyFilter, textureId, framebufferId);
    }

    @Override
    public void release() {
        item = null;
        host = null;
        containerItem = null;
        initialized = false;
        ready = false;
    }
}
