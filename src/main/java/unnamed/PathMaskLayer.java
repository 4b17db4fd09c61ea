/*
 * Draws one mask path onto a canvas, uploads it as this filter's texture and sets the shader
 * uniforms for a grid image item. drawPath maps the path's 0–100 coordinates to the output size,
 * then builds a model matrix from the item and uploads its inverse. onInit must run first so the
 * uniform locations exist; pathDataList, modelMatrix and colorValues are supplied by the caller.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.opengl.GLES20;
import android.renderscript.Matrix4f;

import java.util.List;

public final class PathMaskLayer extends ThirdTextureFilter {
    public int limitPositionLocation;
    /**
     * Rebuilt on every drawPath; it must hold at least 16 floats since the item's view matrix is
     * copied into it whole.
     */
    public float[] modelMatrix;
    public List pathDataList;
    public TextureInfo pathBuffer;
    /**
     * Needs at least three entries; drawPath writes it only for path indices 0 and 1, so any other
     * index reuses whatever it last held.
     */
    public float[] colorValues;
    public TextureInfo maskBuffer;
    public int swipeLocation;
    /**
     * True stretches the 0–100 path space over the full output; false fits it into a centered
     * square.
     */
    public boolean squareMode;

    public PathMaskLayer(Context context, String str) {
        super(context, str);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ModelUtils.recycleIfReady(this.pathBuffer);
        ModelUtils.recycleIfReady(this.maskBuffer);
    }

    @Override
    public final void onInit() {
        super.onInit();
        // Looked up after super.onInit because programId comes from it.
        this.limitPositionLocation = GLES20.glGetUniformLocation(this.programId, "mLimitPosition");
        this.swipeLocation = GLES20.glGetUniformLocation(this.programId, "misSwipLocation");
    }

    public final void drawPath(ImageRenderer imageRenderer, GridImageItem gridImageItem, int i, boolean z) {
        List list = this.pathDataList;
        String tag = this.tag;
        // A null list or an index past its end only logs an error; no texture is redrawn, but the
        // matrix and uniforms below are still set.
        if (list != null && list.size() > i) {
            Path path = MaskPaths.toPath((ItemDescriptor) this.pathDataList.get(i));
            if (path == null) {
                Logger2.error(tag, "createPathFromPathData error ");
            } else {
                CanvasState canvasState = imageRenderer.getPaintRenderer();
                canvasState.resize(this.outputWidth, this.outputHeight);
                int width = this.outputWidth;
                int height = this.outputHeight;
                boolean squareMode = this.squareMode;
                Canvas canvas = (Canvas) canvasState.canvas;
                // Clears the shared canvas so no earlier path remains in the uploaded bitmap.
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                ((Paint) canvasState.paint).setStyle(Paint.Style.FILL);
                float widthF = width;
                float scaleX = widthF / 100.0f;
                float heightF = height;
                float scaleY = heightF / 100.0f;
                float offsetX;
                float offsetY;
                if (!squareMode) {
                    // fit the path into a centered square
                    int min = Math.min(width, height);
                    float side = min * 1.0f;
                    scaleX *= side / widthF;
                    scaleY *= side / heightF;
                    // Path data spans 0–100; for 800x600 scaleX starts at 8 and becomes 8*600/800
                    // = 6, scaleY stays 6, offsetX is 100 and offsetY 0, so x=100 lands at 700.
                    offsetX = (width - min) / 2.0f;
                    offsetY = (height - min) / 2.0f;
                } else {
                    offsetX = 0.0f;
                    offsetY = 0.0f;
                }
                ((Matrix) canvasState.matrix).reset();
                ((Matrix) canvasState.matrix).preTranslate(offsetX, offsetY);
                ((Matrix) canvasState.matrix).preScale(scaleX, scaleY);
                // Because preTranslate was applied before preScale, points are scaled first and
                // then shifted.
                path.transform((Matrix) canvasState.matrix);
                canvas.drawPath(path, (Paint) canvasState.paint);
                ((TextureInfo) canvasState.texture).loadBitmap((Bitmap) canvasState.bitmap);
                setTexture(canvasState.texture.texId, false);
            }
        } else {
            Logger2.error(tag, ArrayHelper.formatSizeOffset(i, "mLayoutPathList error ", "  ").append(list != null ? list.size() : 0).toString());
        }

        float r1 = gridImageItem.getDealTextureScale();
        float[] matrix = this.modelMatrix;
        float[] sharedMatrix = MatrixUtils.IDENTITY;
        android.opengl.Matrix.setIdentityM(matrix, 0);
        System.arraycopy(gridImageItem.viewMatrixArray, 0, matrix, 0, 16);
        // When z is true, rotation, scale and translation are skipped, leaving only the view
        // matrix and the aspect fit; z true also sets the swipe uniform to 0.
        if (!z) {
            MatrixUtils.rotate(gridImageItem.mRotateAngle, matrix);
            MatrixUtils.scale(gridImageItem.mScale, gridImageItem.mScale, matrix);
        }
        MatrixUtils.fitAspect(gridImageItem.mContainerRatio, r1, matrix, true);
        if (!z) {
            MatrixUtils.translate(gridImageItem.mTranslateX, gridImageItem.mTranslateY, matrix);
        }
        Matrix4f translate = new Matrix4f(matrix);
        // The inverse, not the model matrix itself, goes to the mvp uniform.
        translate.inverse();
        float[] inverse = translate.getArray();
        setUniformMatrix4f(this.mvpMatrixLocation, inverse);
        setFloatVec4(this.limitPositionLocation, gridImageItem.cropRectBounds);
        float[] fArr = this.colorValues;
        if (i == 0) {
            fArr[0] = 1.0f;
            fArr[1] = 0.0f;
            fArr[2] = 0.0f;
        } else if (i == 1) {
            fArr[0] = 0.84313726f;
            fArr[1] = 0.0f;
            fArr[2] = 0.0f;
        }
        setFloatVec3(0, fArr);
        setInteger(this.swipeLocation, !z ? 1 : 0);
    }
}
