/*
 * A doodle brush that draws a strip of coloured bands as a bitmap stamp, repeated along the stroke
 * path. loadPaint parses the colour strings and calls rebuildBitmap. updateStrokeWidth recomputes
 * the width and rebuilds the stamp whenever the width changed. draw places one tilted copy of the
 * stamp per unit of path length, from drawnLength to the end of the path, and advance adds the
 * path's length to drawnLength. clone deep-copies the matrix, colours and stamp, and gives the
 * copy its own camera and an empty matrix list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.DoodlePaintBean;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public final class RainbowBrush extends BaseBrush {

    /**
     * Multiplier applied to the width in computeWidth.
     */
    public float sizeScale;
    public Matrix matrix;
    public Bitmap stampBitmap;
    public int[] colors;
    /**
     * Width the stamp was last built for; rebuildBitmap does nothing while strokeWidth still
     * equals it.
     */
    public float cachedSize;

    public Camera camera;

    public LinkedList cachedMatrices;

    /**
     * releaseLayer detaches the layer bitmap only while this is below 3072.
     */
    public int drawLimit;

    public RainbowBrush(int pointerIndex, int pathId) {
        super(pointerIndex, pathId);
        matrix = new Matrix();
        camera = new Camera();
        cachedMatrices = new LinkedList();
    }

    @Override
    public final void releaseLayer(Canvas canvas) {
        if (layerEnabled) {
            if (drawLimit < 3072) {
                layerCanvas.setBitmap(null);
            }
        }
    }

    @Override
    public final float getMaxLength() {
        return 1000.0F;
    }

    @Override
    public final float getMaxSize() {
        // Caps the brush size at 4 even when maxStrokeSize is larger.
        return Math.min(maxStrokeSize, 4.0F);
    }

    @Override
    public final boolean isContinuous() {
        return true;
    }

    @Override
    public final boolean isRepeatable() {
        return true;
    }

    @Override
    public final void draw(Canvas canvas, Path path) {
        if (stampBitmap != null) {
            PathMeasure pathMeasure = PathMeasures.getPathMeasure(strokePath);
            List list = cachedMatrices;

            // Matrices are computed only when cachedMatrices is empty; they are built into a local
            // list that the loop below draws from.
            if (list.isEmpty()) {
                float distance = drawnLength;
                float stop = pathMeasure.getLength();
                float cx = stampBitmap.getWidth() / 2.f;
                // cx and cy are the stamp's centre. preTranslate moves that centre to the origin
                // before the camera tilt, and postTranslate then places it on the path point.
                float cy = stampBitmap.getHeight() / 2.f;

                float[] point = new float[2];

                list = new LinkedList();

                // save and restore make sure the 45° Y and Z rotations are applied once to every
                // matrix and are undone after the loop, leaving the shared camera unrotated.
                camera.save();
                camera.rotateY(45);
                camera.rotateZ(45);
                // one stamp matrix per unit of path length
                while (distance < stop) {
                    // The tangent is not requested, so every stamp keeps the same tilt regardless
                    // of the path's direction.
                    pathMeasure.getPosTan(distance, point, null);

                    matrix.reset();

                    camera.getMatrix(matrix);
                    matrix.preTranslate(-cx, -cy);
                    matrix.postTranslate(point[0], point[1]);

                    // A new array is needed on each pass because the list keeps references;
                    // reusing one array would leave every entry holding the last matrix.
                    float[] temp = new float[9];
                    matrix.getValues(temp);

                    list.add(temp);
                    // The step of 1 means a path 100 long with drawnLength 0 yields 100 stamps,
                    // and with drawnLength 60 yields 40.
                    distance += 1;
                }
                camera.restore();
            }

            for (float[] values : (List<float[]>) list) {
                matrix.setValues(values);
                canvas.drawBitmap(stampBitmap, matrix, paint);
            }
        }
    }

    @Override
    public final boolean hasAlpha() {
        return true;
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final void advance() {
        lastPoint = null;
        PathMeasure pathMeasure = PathMeasures.getPathMeasure(strokePath);
        // Adding the whole current length moves the starting point used by draw, so lengths
        // already counted are skipped on later draws.
        drawnLength += pathMeasure.getLength();
    }

    @Override
    public final boolean onDown(float x, float y) {
        super.onDown(x, y);

        // Runs the base handling and then reports false.
        return false;
    }

    @Override
    public final RainbowBrush clone() {
        RainbowBrush brush = (RainbowBrush) super.copy();
        brush.matrix = new Matrix(matrix);
        int[] iArr = colors;
        if (iArr != null) {
            brush.colors = Arrays.copyOf(iArr, iArr.length);
        }
        Bitmap bitmap = stampBitmap;
        if (bitmap != null) {
            // The copy gets its own mutable ARGB_8888 bitmap, so recycling one brush's stamp does
            // not affect the other.
            brush.stampBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        brush.camera = new Camera();
        brush.cachedMatrices = new LinkedList();
        return brush;
    }

    @Override
    public final BaseBrush copy() {
        return clone();
    }

    @Override
    public final float computeWidth(float canvasScale, int size) {
        // Width in dp is (10 + size/3) / canvasScale × sizeScale, then converted to pixels. For
        // example, size 30, scale 2 and sizeScale 1 give 20 / 2 = 10 dp.
        strokeWidth = ((10 + size / 3.f) / canvasScale) * sizeScale;
        strokeWidth = DensityUtils.dpToPxFloat(com.bravonex.pridavio.AppApplication.defaultSettings.context, strokeWidth);
        return strokeWidth;
    }

    public final void rebuildBitmap() {
        if (cachedSize != strokeWidth) {
            if (stampBitmap != null) {
                ImageUtils.recycleBitmap(stampBitmap);
            }
            // The stamp is 2 px wide and four widths tall, truncated to int; a width of 10 gives
            // 2×40. Bitmap.createBitmap throws when the height truncates to 0, that is, when the
            // width is below 0.25.
            stampBitmap = Bitmap.createBitmap(2, (int) (strokeWidth * 4), Bitmap.Config.ARGB_8888);
            paint.setAntiAlias(true);
            Canvas canvas = new Canvas(stampBitmap);
            int cc = colors.length;
            Path path = new Path();
            path.lineTo(2, 0);
            // Band centres fall at 0.5w, 1.5w, 2.5w and so on, so four colours fill the 4w height;
            // any further colours are drawn below the bitmap's edge.
            canvas.translate(0, strokeWidth * .5f);
            // one horizontal band per color
            for (int c : colors) {
                paint.setColor(c);
                canvas.drawPath(path, paint);
                canvas.translate(0, strokeWidth);
            }
            cachedSize = strokeWidth;
        }
    }

    @Override
    public final void loadPaint(Context context, DoodlePaintBean doodlePaintBean) {
        optimizeDrawCount = doodlePaintBean.optimizeDrawCount;
        // A null colour list leaves colors and the stamp exactly as they were.
        if (doodlePaintBean.colorArrays == null) {
            return;
        }
        colors = new int[doodlePaintBean.colorArrays.length];
        int k = 0;
        while (true) {
            if (k < colors.length) {
                String c = doodlePaintBean.colorArrays[k];
                try {
                    // An unparsable entry is logged and its slot keeps the array default 0, which
                    // is transparent.
                    colors[k] = Color.parseColor(c);
                } catch (Exception e) {
                    Logger2.error(e, "DoodleRainbow");
                }
                k++;
            } else {
                rebuildBitmap();
                return;
            }
        }

    }

    @Override
    public final float getStrokeHeight() {
        // Matches the stamp height built in rebuildBitmap.
        return strokeWidth * 4;
    }

    @Override
    public final void updateStrokeWidth(float scale, int size) {
        // computeWidth must run first, because rebuildBitmap compares the new strokeWidth against
        // cachedSize.
        computeWidth(scale, size);

        this.paint.setStrokeWidth(strokeWidth);

        rebuildBitmap();
    }
}
