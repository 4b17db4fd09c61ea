package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The chain step of one bound item (OffsetInputWrapper.prepareBoundItems keeps one per
 * mBoundId and reuses it while the item stays): bind hands it the item, the host renderer, the
 * chain's shared cutout and mask filters and the container it belongs to; convert draws the
 * frame and the item's picture over it. release drops what bind handed over; the chain creates
 * a new one when the item comes back.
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

    /**
     * Draws the frame into framebufferId at this step's size, then the item's picture over it
     * (blended by its alpha), sized by the item's matrix and centred where its frame lies in the
     * preview (its getDstCenterX/Y). A capture (the host's initialized flag, its own GL context)
     * loads the picture from its path, as the grid items do (GridImageItem.obtainTexture).
     */
    @Override
    public void convert(int textureId, int framebufferId) {
        copyFilter = copyFilter(copyFilter);
        copyFilter.onOutputSizeChanged(drawWidth(), drawHeight());
        copyFilter.setMvpMatrix(MatrixUtils.IDENTITY);
        drawWith(copyFilter, textureId, framebufferId);
        EditableSticker sticker = (EditableSticker) item;
        TextureInfo texture = sticker.dealTexture;
        if (host.initialized) {
            int size = Math.max(drawWidth(), drawHeight());
            texture = new TextureInfo();
            texture.uploadBitmap((Bitmap) MediaMetadataUtils.loadScaledBitmap(context, sticker.name, size, size, false).bitmap, true);
        }
        if (ModelUtils.isReady(texture)) {
            float[] matrix = sticker.getMatrix2().clone();
            MatrixUtils.translate(2.0f * sticker.getDstCenterX() / sticker.mPreviewPortWidth - 1.0f,
                    2.0f * sticker.getDstCenterY() / sticker.mPreviewPortHeight - 1.0f, matrix);
            copyFilter.setMvpMatrix(matrix);
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            drawWith(copyFilter, texture.texId, framebufferId);
            GLES20.glDisable(GLES20.GL_BLEND);
        }
        if (host.initialized) {
            ModelUtils.recycleIfReady(texture);
        }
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
