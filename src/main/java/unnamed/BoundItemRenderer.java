package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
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
    /** Builds the item's own picture (its turn, flips, crop, cutout and adjust) through the chain's cutout filter. */
    public ImageFrameBufferBuilder builder;
    /** Cuts the border's opening out of its colour. */
    private final Paint openingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BoundItemRenderer(Context context) {
        super(context);
        openingPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void bind(BoundItem item, ImageRenderer host, CutoutFilter cutoutFilter, StickerBlendFilter maskRenderer,
                     ContainerItem containerItem) {
        this.item = item;
        this.host = host;
        this.cutoutFilter = cutoutFilter;
        this.maskRenderer = maskRenderer;
        this.containerItem = containerItem;
        this.initialized = true;
    }

    /**
     * Draws the frame into framebufferId at this step's size, then the item's own picture over it
     * (blended by its alpha; builder), sized by the item's matrix and centred where its frame lies in the
     * preview (its getDstCenterX/Y), with the free-style border over its edge (drawBorder). A
     * capture (the host's initialized flag, its own GL context) loads the picture from its path, as
     * the grid items do (GridImageItem.obtainTexture).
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
            texture.uploadBitmap(MediaMetadataUtils.loadScaledBitmap(context, sticker.name, size, size, false).bitmap, true);
        }
        if (ModelUtils.isReady(texture)) {
            if (builder == null) {
                builder = new ImageFrameBufferBuilder(context);
            }
            GlFramebuffer own = builder.draw(sticker, texture, host, cutoutFilter);
            float[] matrix = sticker.getMatrix2().clone();
            MatrixUtils.translate(2.0f * sticker.getDstCenterX() / sticker.mPreviewPortWidth - 1.0f,
                    2.0f * sticker.getDstCenterY() / sticker.mPreviewPortHeight - 1.0f, matrix);
            copyFilter.setMvpMatrix(matrix);
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            drawWith(copyFilter, own == null ? texture.texId : own.textureIds[0], framebufferId);
            ModelUtils.cancelIfNotNull(own);
            if (containerItem.frameBorder > 0) {
                drawBorder(matrix, framebufferId);
            }
            GLES20.glDisable(GLES20.GL_BLEND);
        }
        if (host.initialized) {
            ModelUtils.recycleIfReady(texture);
        }
    }

    /**
     * The free-style border that its panel sets on the container (CollageFreeStyleFrameFragment:
     * frameBorderColor, white until a colour is picked, as the editor keeps it; the thickness
     * frameBorder and the corners frameBorderCorner, 0 to 100), drawn by the picture's matrix over
     * its edge: a band of the colour, at 100 a twentieth of the canvas's shorter side wide, around
     * an opening whose corners round, at 100, by half the opening's shorter side.
     */
    private void drawBorder(float[] matrix, int framebufferId) {
        // The picture's size on this frame, in pixels.
        int width = Math.max(1, Math.round((float) Math.hypot(matrix[0] * drawWidth(), matrix[1] * drawHeight())));
        int height = Math.max(1, Math.round((float) Math.hypot(matrix[4] * drawWidth(), matrix[5] * drawHeight())));
        float band = Math.min(containerItem.frameBorder / 2000f * Math.min(drawWidth(), drawHeight()), Math.min(width, height) / 2f);
        float radius = containerItem.frameBorderCorner / 100f * (Math.min(width, height) / 2f - band);
        CanvasState paint = host.getPaintRenderer();
        paint.resize(width, height);
        Canvas canvas = paint.canvas;
        canvas.drawColor(containerItem.frameBorderColor == 0 ? Color.WHITE : containerItem.frameBorderColor, PorterDuff.Mode.SRC);
        canvas.drawRoundRect(band, band, width - band, height - band, radius, radius, openingPaint);
        paint.texture.loadBitmap(paint.bitmap);
        drawWith(copyFilter, paint.texture.texId, framebufferId);
    }

    @Override
    public void release() {
        if (builder != null) {
            builder.release();
            builder = null;
            ModelUtils.disposeIfNotNull((BaseFilter) ((java.util.HashMap) cutoutFilter.overlayFilter).remove(item.mBoundId));
        }
        item = null;
        host = null;
        containerItem = null;
        ModelUtils.disposeIfNotNull(copyFilter);
        copyFilter = null;
        initialized = false;
    }
}
