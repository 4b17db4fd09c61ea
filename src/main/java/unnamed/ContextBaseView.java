package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.util.Size;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.compat.matting.MattingHelper;

/**
 * Base of the layers drawn over a cutout (DashedPathLayer, GlowBorderEffect, CanvasPlaceholderView;
 * DecodedFrame.overlay holds one): each is made with the context it draws in, and strokes path,
 * the outline of the mask's opaque part, with paint in the outline's color and width
 * (strokeLevel, the outline's 0 to 100). The outline pass (CutoutOutlineFilter) sizes it
 * (updateSizes), hands it the mask (buildPath) and has it draw (drawDashes). As it stands it is
 * the plain outline, a solid line strokeLevel wide, for the stroke types no layer of its own
 * draws.
 */
public class ContextBaseView {
    public final Context context;
    public Path path;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int color;
    public int strokeLevel;

    public ContextBaseView(Context context) {
        this.context = context;
        this.paint.setStyle(Paint.Style.STROKE);
    }

    /** The frame's size (the mask's) is known or has changed: the strokes' widths follow it. */
    public void updateSizes(Size size) {
        this.paint.setStrokeWidth(this.strokeLevel * getScaleFactor(size.getWidth(), size.getHeight()));
    }

    /** The mask the layer outlines: its path, once, and the paint's color. */
    public void buildPath(Bitmap bitmap) {
        buildOutlinePath(1, bitmap);
        this.paint.setColor(this.color);
    }

    /** Draws the layer over the cleared frame. */
    public void drawDashes(Canvas canvas) {
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawPath(this.path, this.paint);
    }

    /** The layer's kind; every layer here answers 3 and nothing reads it. */
    public int getType() {
        return 3;
    }

    /** Drops the path, so that the next buildPath outlines the mask it is given. */
    public void reset() {
        this.path = null;
    }

    /** Pixels per level unit for a frame of this size: 1 where its shorter side is 1080. */
    public float getScaleFactor(int width, int height) {
        return Math.min(width, height) / 1080.0f;
    }

    /**
     * Builds path, when there is none, through every step-th point of the outline of the mask's
     * opaque part (MattingHelper.getContours, specks shorter than 17 level units left out).
     */
    public final void buildOutlinePath(int step, Bitmap bitmap) {
        if (this.path == null) {
            float scale = getScaleFactor(bitmap.getWidth(), bitmap.getHeight());
            this.path = createPath(step, MattingHelper.getInstance(this.context).getContours((int) (scale * 17.0f), bitmap), false);
        }
    }

    /**
     * A path through every step-th point of each contour (lists of PointF) and its last; each
     * contour is closed unless open.
     */
    public static Path createPath(int step, List contours, boolean open) {
        Path path = new Path();
        for (Object item : contours) {
            List points = (List) item;
            PointF first = (PointF) points.get(0);
            path.moveTo(first.x, first.y);
            for (int i = step; i < points.size(); i += step) {
                PointF point = (PointF) points.get(i);
                path.lineTo(point.x, point.y);
            }
            PointF last = (PointF) points.get(points.size() - 1);
            path.lineTo(last.x, last.y);
            if (!open) {
                path.close();
            }
        }
        return path;
    }
}
