package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.bravonex.pridavio.data.itembean.DoodlePaintBean;

import java.lang.ref.Reference;

/**
 * Base of the doodle brushes. DoodleView feeds it the finger (onDown, onMove, onUp), sizes it
 * (updateStrokeWidth from the view scale and the size slider), colours it (setColor, setAlpha),
 * loads its item's settings (loadPaint) and draws it (draw); DoodleLayer keeps a copy() of it per
 * finished stroke and redraws that. The brushes override the hooks below.
 */
public abstract class BaseBrush implements Cloneable {
    /** The transfer mode of the glow brush's masked outline. */
    public static final PorterDuffXfermode OVERLAY_MODE = new PorterDuffXfermode(PorterDuff.Mode.OVERLAY);
    /** Upper bound of the glow radius, in the size unit of computeWidth. */
    public static float blurLimit = 100.0f;

    /** The doodle canvas size. */
    public final int canvasWidth;
    public final int canvasHeight;

    /** The stroke's paint (the glow brush calls it strokePaint). */
    public Paint paint;
    public Paint strokePaint;
    /** The stroke's path (the brushes also call it drawingPath, strokePath, outlinePath, maskPath). */
    public Path path;
    public Path drawingPath;
    public Path strokePath;
    public Path outlinePath;
    public Path maskPath;
    /** Optional transfer mode of the stroke (the eraser's clear mode; the glow's overlay). */
    public PorterDuffXfermode xfermode;
    public PorterDuffXfermode overlayMode;
    /** The image the stroke is masked with (glow). */
    public Reference bitmapRef;
    public Canvas layerCanvas;
    public boolean layerEnabled;

    /** The width computed by computeWidth (the stamp brush keeps its size unit in currentSize). */
    public float strokeWidth;
    public float currentSize;
    public float maxWidth = 100.0f;
    public float maxSize = 100.0f;
    public float maxStrokeSize = 100.0f;
    public int color = 0xFFFFFFFF;
    public int alpha = 255;
    public int optimizeDrawCount;
    /** The part of the stroke already stamped. */
    public float drawnLength;
    public PointF lastPoint;

    public BaseBrush(int width, int height) {
        canvasWidth = width;
        canvasHeight = height;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(color);
        setPath(new Path());
        strokePaint = paint;
    }

    private void setPath(Path p) {
        path = p;
        drawingPath = p;
        strokePath = p;
        outlinePath = p;
        maskPath = p;
    }

    /** The colour with the given alpha (0..255). */
    public static int applyAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | ((alpha & 0xFF) << 24);
    }

    // what DoodleView and DoodleLayer call

    public boolean onDown(float x, float y) {
        path.reset();
        path.moveTo(x, y);
        lastPoint = new PointF(x, y);
        drawnLength = 0.0f;
        return true;
    }

    /** A finger step from (lastX, lastY) to (x, y); true when the view should redraw. */
    public boolean onMove(float x, float y, float lastX, float lastY) {
        if (buildsPath()) {
            // the previous point is the control point, the curve ends half-way: segments join smoothly
            path.quadTo(lastX, lastY, (x + lastX) / 2.0f, (y + lastY) / 2.0f);
        }
        lastPoint = new PointF(x, y);
        return true;
    }

    public void onUp(float x, float y, float lastX, float lastY) {
        if (buildsPath()) {
            path.lineTo(x, y);
        }
        lastPoint = null;
    }

    public void draw(Canvas canvas) {
        draw(canvas, path);
        drawPreview(canvas);
    }

    public void setColor(int color) {
        this.color = applyAlpha(color, alpha);
        paint.setColor(this.color);
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
        setColor(color);
    }

    /** Sizes the brush from the view scale and the size slider value. */
    public void updateStrokeWidth(float scale, int size) {
        computeWidth(scale, size);
        paint.setStrokeWidth(strokeWidth);
    }

    public void loadPaint(Context context, DoodlePaintBean doodlePaintBean) {
        optimizeDrawCount = doodlePaintBean.optimizeDrawCount;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /** An independent copy (its own paint and path), kept by the stroke's layer. */
    public BaseBrush copy() {
        return duplicate();
    }

    @Override
    public Object clone() {
        return duplicate();
    }

    private BaseBrush duplicate() {
        try {
            BaseBrush brush = (BaseBrush) super.clone();
            brush.paint = new Paint(paint);
            brush.strokePaint = strokePaint == paint ? brush.paint : new Paint(strokePaint);
            brush.setPath(new Path(path));
            if (lastPoint != null) {
                brush.lastPoint = new PointF(lastPoint.x, lastPoint.y);
            }
            return brush;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    // hooks of the brushes

    /** Re-derives the brush's paints after its item settings (scale, spacing) changed. */
    public void refresh() {
    }

    /** The stroke width for the view scale and the slider size; stores it in strokeWidth. */
    public float computeWidth(float scale, int size) {
        strokeWidth = (10.0f + size / 3.0f) / scale;
        return strokeWidth;
    }

    public void draw(Canvas canvas, Path path) {
        canvas.drawPath(path, paint);
    }

    /** Extra drawing over the stroke (the stamp brush's end picture). */
    public void drawPreview(Canvas canvas) {
    }

    public void drawMaskedOutline(Canvas canvas, Path path) {
        draw(canvas, path);
    }

    public boolean drawBitmapMask(Canvas canvas) {
        return false;
    }

    public void clearMask() {
    }

    public void releaseLayer(Canvas canvas) {
    }

    public void onReset() {
    }

    public void advance() {
    }

    public boolean isEraser() {
        return false;
    }

    /** Whether the base builds the stroke's path from the finger steps (false: the brush builds its own in onMove). */
    public boolean buildsPath() {
        return true;
    }

    public boolean isContinuous() {
        return false;
    }

    public boolean isRepeatable() {
        return false;
    }

    public boolean hasAlpha() {
        return false;
    }

    public boolean needsLayer() {
        return false;
    }

    public int getType() {
        return 0;
    }

    public int getOpacity() {
        return 100;
    }

    public float getMaxWidth() {
        return maxWidth;
    }

    public float getMaxSize() {
        return maxSize;
    }

    public float getMaxRadius() {
        return blurLimit;
    }

    public float getMaxLength() {
        return maxSize;
    }

    public float getStrokeHeight() {
        return strokeWidth;
    }
}
