/*
 * Draws a translucent mask of circles over a content rectangle that follows the view's pan and
 * zoom. onDraw builds a matrix that maps content coordinates into view space, clips to the mapped
 * bounds and opens one alpha layer. It then hands each layer's circles to drawCircles, which
 * either paints them or, for erase layers and the extra shapes, cuts them out of what is already
 * drawn. The content bounds, sizes, offsets, zoom and lists are public fields read on each draw;
 * nothing here calls invalidate after they change.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import java.util.List;

public final class MaskOverlayView extends View {

    /**
     * DST_OUT keeps the destination only where the source is transparent, so a layer composited
     * with it removes the circles' footprint from the layers beneath.
     */
    public static final PorterDuffXfermode DST_OUT_XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    public final int alphaValue;
    public final Paint circlePaint;
    public final Paint clearPaint;
    public Rect contentBounds;

    public float offsetX;

    public float offsetY;
    public float zoom = 1.0f;
    public List layers;
    public List extraShapes;
    public int contentWidth;
    public int contentHeight;
    public final Paint layerPaint = new Paint();
    public final RectF layerBounds = new RectF();
    public final Matrix contentMatrix = new Matrix();
    public final Matrix transformMatrix = new Matrix();
    public final RectF clipRect = new RectF();

    public MaskOverlayView(Context context) {
        super(context);
        this.setClickable(false);
        this.setFocusable(false);
        // Only the alpha channel is kept. It is applied once to the whole mask in onDraw, so
        // overlapping circles do not stack darker.
        this.alphaValue = Color.alpha(-1493177541);
        // Flag 1 is the anti-alias flag.
        this.circlePaint = new Paint(1);
        this.circlePaint.setStyle(Paint.Style.FILL);
        this.circlePaint.setColor(-5317);
        this.clearPaint = new Paint(1);
        this.clearPaint.setStyle(Paint.Style.FILL);
        // CLEAR zeroes pixels, but only inside the offscreen layer that drawCircles opens.
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * Each call draws into its own offscreen layer sized to layerBounds, which onDraw sets
     * beforehand. On restore the layer is composited plainly, or with DST_OUT when erase is true.
     */
    public final void drawCircles(Canvas canvas, List list, boolean erase) {
        PorterDuffXfermode xfermode = erase ? DST_OUT_XFERMODE : null;
        this.layerPaint.setXfermode(xfermode);
        int saveCount = canvas.saveLayer(this.layerBounds, this.layerPaint);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            MaskCircle circle = (MaskCircle) list.get(i);
            if (circle == null) continue;
            PointF center = circle.center;
            // Circles with no centre or a radius of zero or less are skipped rather than drawn as
            // empty shapes.
            if (center == null || circle.radius <= 0.0f) continue;
            // circles in mode 1 clear the layer instead of painting it
            Paint paint = circle.mode == 1 ? this.clearPaint : this.circlePaint;
            canvas.drawCircle(center.x, center.y, circle.radius, paint);
        }
        // Restoring merges the layer into the canvas using the xfermode chosen above.
        canvas.restoreToCount(saveCount);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until the content bounds and a positive content size are known. This
        // also keeps the divisions by content size below from hitting zero.
        if (this.contentBounds != null && this.contentWidth > 0 && this.contentHeight > 0) {
            int width = this.getWidth();
            int height = this.getHeight();
            if (width <= 0 || height <= 0) {
                return;
            }
            if ((this.layers == null || this.layers.isEmpty()) && (this.extraShapes == null || this.extraShapes.isEmpty())) {
                return;
            }
            this.transformMatrix.reset();
            // Offsets are in half-view units, then zoom scales about the view centre. For example,
            // with width 1000, offsetX 0.2 shifts by 100, and zoom 2 then moves x 600 to 700.
            this.transformMatrix.postTranslate(this.offsetX * (float)width / 2.0f, this.offsetY * (float)height / 2.0f);
            this.transformMatrix.postScale(this.zoom, this.zoom, (float)width / 2.0f, (float)height / 2.0f);
            this.clipRect.set(this.contentBounds);
            this.transformMatrix.mapRect(this.clipRect);
            this.contentMatrix.reset();
            // Maps content coordinates onto contentBounds before the same pan and zoom. For
            // example, with contentWidth 500, bounds width 1000 and left 40, x 250 becomes 500,
            // then 540.
            this.contentMatrix.postScale((float)this.contentBounds.width() / (float)this.contentWidth, (float)this.contentBounds.height() / (float)this.contentHeight);
            this.contentMatrix.postTranslate((float)this.contentBounds.left, (float)this.contentBounds.top);
            this.contentMatrix.postTranslate(this.offsetX * (float)width / 2.0f, this.offsetY * (float)height / 2.0f);
            this.contentMatrix.postScale(this.zoom, this.zoom, (float)width / 2.0f, (float)height / 2.0f);
            int saveCount = canvas.save();
            canvas.clipRect(this.clipRect);
            // All circles are drawn opaque here, and this layer's alpha makes the finished mask
            // translucent in one step.
            canvas.saveLayerAlpha(this.clipRect, this.alphaValue);
            canvas.concat(this.contentMatrix);
            // The bounds are in content units because the content matrix is already on the canvas.
            this.layerBounds.set(0.0f, 0.0f, (float)this.contentWidth, (float)this.contentHeight);
            if (this.layers != null) {
                for (MaskLayer layer : (List<MaskLayer>) this.layers) {
                    if (layer == null || layer.circles.isEmpty()) continue;
                    this.drawCircles(canvas, layer.circles, layer.erase);
                }
            }
            // Extra shapes are always drawn last and in erase mode, so they cut through every
            // layer.
            if (this.extraShapes != null && !this.extraShapes.isEmpty()) {
                this.drawCircles(canvas, this.extraShapes, true);
            }
            // The count was taken before the clip and the alpha layer, so both are undone
            // together.
            canvas.restoreToCount(saveCount);
            return;
        }
    }

}
