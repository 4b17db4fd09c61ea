/*
 * Draws a dashed outline along contours taken from a bitmap. buildPath fetches contour points when
 * none are stored, builds the path once and sets the paint's color, stroke width and dash pattern.
 * updateSizes derives those sizes from strokeLevel scaled to the image, so it must run before
 * buildPath for new sizes to reach the paint. drawDashes clears the canvas and strokes the path,
 * and reset empties the points so the next buildPath fetches them again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.Size;

import java.util.List;

public final class DashedPathLayer extends ContextBaseView {
    public float dashGap;
    public float dashLength;
    public List points;
    public float strokeWidth;

    public DashedPathLayer(Context context) {
        super(context);
    }

    @Override
    public final void drawDashes(Canvas canvas) {
        List list = this.points;
        // Until contour points exist nothing is drawn, and the canvas is left uncleared.
        if (list == null || list.isEmpty()) {
            return;
        }
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public final int getType() {
        return 3;
    }

    @Override
    public final void reset() {
        super.reset();
        List list = this.points;
        if (list != null) {
            list.clear();
        }
    }

    @Override
    public final void updateSizes(Size size) {
        float scale = getScaleFactor(size.getWidth(), size.getHeight());
        int level = this.strokeLevel;
        float width;
        float dash;
        float gap;
        // The two ranges meet almost continuously: level 50 gives width 8, dash 9, gap 23, while
        // level 51 gives width 8.2, dash 9.14, gap 23.42, each then multiplied by the image scale.
        if (level <= 50) {
            float f = level;
            float f2 = 0.12f * f;
            width = 2.0f + f2;
            dash = f2 + 3.0f;
            gap = (f * 0.34f) + 6.0f;
        } else {
            float f = level;
            gap = (f * 0.42f) + 2.0f;
            width = (0.2f * f) - 2.0f;
            dash = (0.14f * f) + 2.0f;
        }
        this.strokeWidth = width * scale;
        this.dashLength = dash * scale;
        this.dashGap = gap * scale;
    }

    @Override
    public final void buildPath(Bitmap bitmap) {
        List list = this.points;
        if (list == null || list.isEmpty()) {
            // The contour call gets 17 times this scale, truncated toward zero by the int cast.
            float scale = getScaleFactor(bitmap.getWidth(), bitmap.getHeight());
            this.points = jp.co.cyberagent.android.gpuimage.compat.matting.MattingHelper.getInstance(this.context).getContours((int) (scale * 17.0f), bitmap);
        }
        List list2 = this.points;
        // While path is non-null it is kept as is, and only the paint settings below are
        // refreshed.
        if (this.path == null) {
            this.path = new Path();
            this.path.addPath(ContextBaseView.createPath(3, list2, false));
        }
        this.paint.setColor(this.color);
        this.paint.setStrokeWidth(this.strokeWidth);
        // The dash interval array is on for dashLength, then off for dashGap, starting at phase 0.
        this.paint.setPathEffect(new DashPathEffect(new float[]{this.dashLength, this.dashGap}, 0.0f));
    }
}
