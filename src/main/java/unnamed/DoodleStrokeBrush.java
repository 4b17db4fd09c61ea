/*
 * Draws a decorated doodle stroke whose widths, colors and start and end bitmaps come from a JSON
 * config in the app assets. loadPaint reads that config and initPaints builds the paints from it,
 * while updateStrokeWidth recomputes scale and rebuilds them. onDown starts path and drawingPath
 * at the touch point, onMove grows path with curves and advances drawingPath along it by at most
 * 40 units per call, and the end bitmap is placed at the tip of drawingPath, with finished and
 * pendingDraw deciding whether drawPreview still draws it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.DoodlePaintBean;
import com.bravonex.pridavio.widget.doodle.doodle_type.image_effect.ConfigJsonBean;

import java.io.InputStream;

public final class DoodleStrokeBrush extends BaseBrush {

    public Bitmap endBitmap; //笔画终点的视觉对象
    public Bitmap startBitmap; //笔画起点的视觉对象

    public Paint strokePaint;//中心线画笔
    public Paint outlinePaint;//描边画笔
    public int strokeColor; //描边画笔颜色
    public int centerColor;//中心线画笔颜色
    public int strokeWidth;// 描边宽度
    public int centerWidth;// 中心线宽度
    public int defaultCenterWidth;//中心线默认宽度
    public int minCenterWidth;//中心线最小宽度
    public int topDistance;//视觉对象相对笔画的顶部偏移
    public float initialScale;
    public Bitmap patternBitmap;
    public float density;
    public float scale;
    public Path path;
    public boolean finished;//笔身是否做完了
    public boolean pendingDraw;//终点视觉对象是否已绘制
    public Matrix matrix;
    public float lastX;
    public float lastY;
    /**
     * Compared in onMove against the length of drawingPath after division by density, so the limit
     * shrinks on denser screens.
     */
    private static final float LENGTH_THRESHOLD = 200;

    public DoodleStrokeBrush(int width, int height) {
        super(width, height);
    }

    @Override
    public final DoodleStrokeBrush clone() {
        DoodleStrokeBrush doodleStrokeBrush = (DoodleStrokeBrush) super.copy();

        // Bitmaps, paints, path and matrix are copied so edits to the clone leave this brush
        // alone; outlinePaint may be null because initPaints creates it only when strokeWidth is
        // positive.
        if (endBitmap != null) {
            doodleStrokeBrush.endBitmap = endBitmap.copy(endBitmap.getConfig(), true);
        }

        if (startBitmap != null) {
            doodleStrokeBrush.startBitmap = startBitmap.copy(startBitmap.getConfig(), true);
        }

        if (patternBitmap != null) {
            doodleStrokeBrush.patternBitmap = patternBitmap.copy(patternBitmap.getConfig(), true);
        }
        doodleStrokeBrush.strokePaint = new Paint(strokePaint);
        if (outlinePaint != null) {
            doodleStrokeBrush.outlinePaint = new Paint(outlinePaint);
        }
        doodleStrokeBrush.path = new Path(path);
        doodleStrokeBrush.matrix = new Matrix(matrix);
        return doodleStrokeBrush;
    }

    @Override
    public final void loadPaint(Context context, DoodlePaintBean doodlePaintBean) {
        optimizeDrawCount = doodlePaintBean.optimizeDrawCount;

        // Only the first source entry is used, as the path of a JSON asset; any failure while
        // reading or parsing is swallowed and leaves the fields as they were.
        final String jsonFilePath = doodlePaintBean.mSourcePathList[0];

        try {
            InputStream inputStream = context.getAssets().open(jsonFilePath);
            String jsonString = IoUtils.readString(inputStream);
            ConfigJsonBean configJsonBean = new com.google.gson.Gson().fromJson(jsonString, ConfigJsonBean.class);

            centerWidth = configJsonBean.getCenterWidth();
            defaultCenterWidth = configJsonBean.getDefaultCenterWidth();
            // Float ratio, e.g. defaultCenterWidth 20 and centerWidth 40 give initialScale 0.5.
            initialScale = defaultCenterWidth * 1.0f / centerWidth;
            scale = initialScale;


            strokeWidth = configJsonBean.getStrokeWidth();
            centerColor = Color.parseColor(configJsonBean.getCenterColor());
            strokeColor = Color.parseColor(configJsonBean.getStrokeColor());


            // Offset from the bitmap top to the stroke middle: distance 10, centerWidth 20 and
            // strokeWidth 3 give 10 + 10 + 3 = 23, later multiplied by scale.
            topDistance = configJsonBean.getDistancForStrokeToTop() + centerWidth / 2 + strokeWidth;

            minCenterWidth = configJsonBean.getMinCenterWidth();

            startBitmap = ImageLoadUtils.loadBitmap(context, configJsonBean.getStartBitmap(), false, true, 0, 0);
            endBitmap = ImageLoadUtils.loadBitmap(context, configJsonBean.getEndBitmap(), false, true, 0, 0);

            initPaints();

        } catch (Exception e) {

        }

    }

    @Override
    public final float computeWidth(float density, int size) {
        this.density = density;
        // Keeps density for onMove and turns size into dp and back into pixels, e.g. size 40 at
        // density 2 gives 20 dp.
        currentSize = size / density;
        return currentSize = DensityUtils.dpToPxFloat(com.bravonex.pridavio.AppApplication.defaultSettings.context, currentSize);
    }


    @Override
    public final void drawPreview(Canvas canvas) {
        // Draws only once the stroke body is finished and onUp has not yet drawn the end bitmap.
        if (!finished || pendingDraw) {
            return;
        }
        drawEndBitmap(canvas);

    }

    @Override
    public final void draw(Canvas canvas, Path path) {

    }

    // onMove builds the path itself
    @Override
    public boolean buildsPath() {
        return false;
    }

    @Override
    public final BaseBrush copy() {
        return clone();
    }

    @Override
    public final boolean onMove(float x1, float y1, float x2, float y2) {
        super.onMove(x1, y1, x2, y2);
        PathMeasure pathMeasure = PathMeasures.getPathMeasure(drawingPath);
        float lastLength = pathMeasure.getLength();
        // Each move curves with (x2, y2) as control point and ends at the midpoint of the two
        // points, so consecutive segments join smoothly.
        path.quadTo(x2, y2, (x1 + x2) / 2, (y1 + y2) / 2);
        pathMeasure.setPath(path, false);
        float newLength = pathMeasure.getLength();
        float diffLength = newLength - lastLength;

        if (diffLength > 40 || diffLength > 0) {
            // The condition reduces to any growth; drawingPath advances by that growth capped at
            // 40, e.g. lastLength 100 and path length 170 give startLength 140.
            float startLength = diffLength > 40 ? lastLength + 40 : lastLength + diffLength;
            pathMeasure.setPath(path, false);
            float[] pos = new float[2];
            pathMeasure.getPosTan(startLength, pos, null);
            float preX = lastX;
            float preY = lastY;
            Bitmap patternBitmap1 = patternBitmap;
            float pathLength = PathMeasures.getPathMeasure(drawingPath).getLength();
            if (pathLength > LENGTH_THRESHOLD / density) {
                patternBitmap = patternBitmap1.copy(patternBitmap1.getConfig(), true);
                throw null;
            }
            drawingPath.quadTo(preX, preY, (preX + pos[0]) / 2.0f, (preY + pos[1]) / 2.0f);
            lastX = pos[0];
            lastY = pos[1];
            if (finished || !ImageUtils.isBitmapValid(startBitmap) || pathLength < 1) {
                throw null;
            }
            float len = 1;
            // Flag 3 combines PathMeasure position and tangent, so the start bitmap follows the
            // stroke direction 1 unit in, shifted back by its scaled width and up by the scaled
            // topDistance.
            PathMeasures.getPathMeasure(drawingPath).getMatrix(len, matrix, 3);
            matrix.preTranslate(-startBitmap.getWidth() * scale,
                    -topDistance * scale);
            matrix.preScale(scale, scale);
            throw null;
        }
        return true;
    }

    @Override
    public final boolean onDown(float x, float y) {
        // Resets both flags and restarts both paths at the touch; lastX and lastY seed the first
        // drawingPath segment in onMove.
        super.onDown(x, y);

        finished = false;
        pendingDraw = false;
        path.reset();
        path.moveTo(x, y);
        drawingPath.reset();
        drawingPath.moveTo(x, y);
        lastX = x;
        lastY = y;
        return true;
    }

    @Override
    public final void updateStrokeWidth(float progress, int factor) {
        computeWidth(progress, factor);
        // Maps currentSize linearly from 0..maxSize onto minCenterWidth..defaultCenterWidth, then
        // rescales by initialScale: min 10, default 30, maxSize 100 and size 50 give 20, then 0.5
        // * 20 / 30 ≈ 0.33.
        scale = (defaultCenterWidth - minCenterWidth) * 1.0f / maxSize * currentSize + minCenterWidth;
        scale = initialScale * scale / defaultCenterWidth;
        initPaints();
    }

    /**
     * Must run again after scale changes because both widths include it; the outline extends
     * strokeWidth beyond each side of the center line.
     */
    public final void initPaints() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(centerWidth * scale);
        strokePaint.setColor(centerColor);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);

        if (strokeWidth > 0) {
            outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setStrokeWidth((strokeWidth * 2 + centerWidth) * scale);
            outlinePaint.setColor(strokeColor);
            outlinePaint.setStrokeCap(Paint.Cap.BUTT);
            outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        }

    }

    @Override
    public final void onUp(float x, float y, float lastX, float lastY) {
        super.onUp(x, y, lastX, lastY);
        if (finished) {
            drawEndBitmap(null);
            // Setting pendingDraw keeps drawPreview from drawing the end bitmap again for this
            // stroke.
            pendingDraw = true;
        }

    }

    /**
     * 笔尾画终点的视觉对象
     */
    public final void drawEndBitmap(Canvas canvas) {
        if (!ImageUtils.isBitmapValid(endBitmap)) {
            return;
        }
        PathMeasure pathMeasure = PathMeasures.getPathMeasure(drawingPath);
        // Places the end bitmap at the full length of drawingPath, turned along its tangent,
        // lifted by the scaled topDistance and scaled by scale.
        pathMeasure.getMatrix(pathMeasure.getLength(),
                matrix, 3);
        matrix.preTranslate(0, -topDistance * scale);
        matrix.preScale(scale, scale);

        canvas.drawBitmap(endBitmap, matrix, strokePaint);
    }

}
