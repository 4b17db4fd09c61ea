package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * How a collage photo is drawn into its own framebuffer: drawSource places the photo's texture
 * by the photo's rotation, zoom and offset over its aspect fit (viewMatrixArray), masked by its
 * cell's outline (slanted or rounded); drawDecorations strokes the cell outline over it, red for a bordered cell and yellow for the highlighted one (the cell under a dragged
 * photo).
 */
public final class PaintHolder {
    public final int kind;
    public Context context;
    public Paint paint;
    public int normalColor;
    public int selectedColor;
    public Matrix matrix;

    public PaintHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Clears target and draws textureId into it; textureRatio is the texture's width over height
     * (the aspect fit is already in the item's viewMatrixArray).
     */
    public static void drawSource(GlFramebuffer target, ImageRenderer renderer, GridImageItem item, int textureId, float textureRatio) {
        float[] matrix = new float[16];
        System.arraycopy(item.viewMatrixArray, 0, matrix, 0, 16);
        MatrixUtils.rotate(item.mRotateAngle, matrix);
        MatrixUtils.scale(item.mScale, item.mScale, matrix);
        MatrixUtils.translate(item.mTranslateX, item.mTranslateY, matrix);
        ModelUtils.clearFramebuffer(target.framebufferIds[0]);
        BaseFilter filter = renderer.getBaseFilter();
        // The caller blends target back with the same filter: it gets its matrix back.
        float[] callers = filter.mvpMatrix.clone();
        filter.setMvpMatrix(matrix);
        filter.onOutputSizeChanged(target.width, target.height);
        TypedHolder2.getInstance(renderer.context).enqueueRender(filter, textureId, target.framebufferIds[0], GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
        // The photo stays in its cell: the cell's outline, from the container into target (GL rows
        // run as the container's, as the cell matrix's translate does), drawn as a mask that keeps
        // the photo where it covers (dst * mask alpha).
        CanvasState canvasState = renderer.getPaintRenderer();
        canvasState.resize(target.width, target.height);
        canvasState.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        Path outline = new Path(item.gridLayout.shape);
        canvasState.matrix.setScale(target.width / (float) item.mDealContainerWidth, target.height / (float) item.mDealContainerHeight);
        outline.transform(canvasState.matrix);
        canvasState.paint.setStyle(Paint.Style.FILL);
        canvasState.canvas.drawPath(outline, canvasState.paint);
        canvasState.texture.loadBitmap(canvasState.bitmap);
        filter.setMvpMatrix(MatrixUtils.IDENTITY);
        TypedHolder2.drawWithBlendFactors(canvasState.texture.texId, target, filter, GLES20.GL_ZERO, GLES20.GL_SRC_ALPHA);
        filter.setMvpMatrix(callers);
    }

    /**
     * Draws nothing unless the cell has a border (and its photo is not released) or is
     * highlighted.
     */
    public final void drawDecorations(GlFramebuffer target, ImageRenderer renderer, GridImageItem item) {
        if (!(item.hasBorder && !item.released) && !item.highlighted) {
            return;
        }
        ItemPath itemPath = item.gridLayout;
        if (itemPath == null || itemPath.path == null) {
            return;
        }
        CanvasState canvasState = renderer.getPaintRenderer();
        canvasState.resize(target.width, target.height);
        Canvas canvas = canvasState.canvas;
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        Path path = new Path(itemPath.path);
        // The outline sits on the cell, scaled from the container into this framebuffer.
        this.matrix.reset();
        this.matrix.postScale(target.width / (float) item.mDealContainerWidth, target.height / (float) item.mDealContainerHeight);
        path.transform(this.matrix);
        this.paint.setColor(item.highlighted ? this.selectedColor : this.normalColor);
        canvas.drawPath(path, this.paint);
        TextureInfo texture = canvasState.texture;
        texture.loadBitmap(canvasState.bitmap);
        BaseFilter filter = renderer.getBaseFilter();
        filter.setMvpMatrix(MatrixUtils.IDENTITY);
        filter.onOutputSizeChanged(target.width, target.height);
        TypedHolder2.getInstance(renderer.context).drawWithBlendFactors(texture.texId, target, filter, 1, 771);
    }
}
