/*
 * Lays out and draws one straight row of stamps from the point where the finger went down to where
 * it is now. onDown clears the old row and lays out a single stamp. Each onMove then moves the end
 * point and rebuilds the whole row in layout, so stamps holds only the current row, not a trail of
 * past ones. draw places each stamp as the loaded picture, scaled to stampSize on its longer side
 * and turned by the row angle, or as a circle when no picture loaded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;

import com.bravonex.pridavio.data.itembean.DoodlePaintBean;

import java.util.ArrayList;

/**
 * The stamp-line doodle brush (tool code 4): a straight row of its item's picture from where the
 * finger went down to where it is, each stamp turned along the row (rotation) and spaced a little
 * more than its size. Without a picture the row is of rings.
 */
public final class StampBrush extends BaseBrush {
    public Matrix matrix = new Matrix();
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    /** The row's direction, degrees. */
    public float rotation;
    public float spacing;
    public int count;
    public ArrayList<PointF> stamps = new ArrayList<>();
    public Bitmap picture;

    public StampBrush(int width, int height) {
        super(width, height);
    }

    public final void reset() {
        stamps.clear();
        count = 0;
        startX = 0.0f;
        startY = 0.0f;
        endX = 0.0f;
        endY = 0.0f;
        rotation = 0.0f;
        spacing = 0.0f;
    }

    @Override
    public void loadPaint(Context context, DoodlePaintBean doodlePaintBean) {
        super.loadPaint(context, doodlePaintBean);
        // Uses the first entry of the source path list when that list has one, and the single
        // source path otherwise.
        String path = doodlePaintBean.mSourcePathList != null && doodlePaintBean.mSourcePathList.length > 0
                ? doodlePaintBean.mSourcePathList[0] : doodlePaintBean.mSourcePath;
        picture = PaintBrush.loadPicture(context, path);
    }

    @Override
    public boolean buildsPath() {
        // Returns false, since draw works from stamps and ignores its path argument.
        return false;
    }

    @Override
    public boolean onDown(float x, float y) {
        super.onDown(x, y);
        // Clears the previous row before the new start point is set, so each stroke begins empty.
        reset();
        startX = x;
        startY = y;
        endX = x;
        endY = y;
        layout();
        return true;
    }

    @Override
    public boolean onMove(float x, float y, float lastX, float lastY) {
        super.onMove(x, y, lastX, lastY);
        endX = x;
        endY = y;
        layout();
        return true;
    }

    public final float stampSize() {
        // The size is at least 4; otherwise it is twice the stroke width, so a strokeWidth of 10
        // gives 20.
        return Math.max(4.0f, strokeWidth * 2.0f);
    }

    private void layout() {
        float size = stampSize();
        spacing = size * 1.1f;
        float dx = endX - startX;
        float dy = endY - startY;
        float distance = (float) Math.hypot(dx, dy);
        rotation = (float) Math.toDegrees(Math.atan2(dy, dx));
        // With size 20 and spacing 22, a drag 100 long gives 4 + 1 = 5 stamps at 0, 22, 44, 66 and
        // 88, so the row stops short of the finger by the remainder.
        count = (int) (distance / spacing) + 1;
        stamps.clear();
        for (int i = 0; i < count; i++) {
            // A zero distance, right after the press, puts the one stamp at the start and avoids a
            // division by zero.
            float step = distance == 0.0f ? 0.0f : i * spacing / distance;
            stamps.add(new PointF(startX + dx * step, startY + dy * step));
        }
    }

    @Override
    public void draw(Canvas canvas, Path path) {
        float size = stampSize();
        for (PointF stamp : stamps) {
            if (picture == null) {
                canvas.drawCircle(stamp.x, stamp.y, size / 2.0f, paint);
                continue;
            }
            // Fits the longer side of the picture to size. A 200x100 picture with size 20 gets
            // scale 0.1 and is drawn 20x10.
            float scale = size / Math.max(picture.getWidth(), picture.getHeight());
            // The order matters: centre the picture on the origin, scale it, rotate it about its
            // centre, then move it to the stamp point. Rotating after the move would swing the
            // stamp around the canvas origin.
            matrix.reset();
            matrix.postTranslate(-picture.getWidth() / 2.0f, -picture.getHeight() / 2.0f);
            matrix.postScale(scale, scale);
            matrix.postRotate(rotation);
            matrix.postTranslate(stamp.x, stamp.y);
            canvas.drawBitmap(picture, matrix, paint);
        }
    }

    @Override
    public BaseBrush copy() {
        StampBrush brush = (StampBrush) super.copy();
        // Gives the copy its own matrix and its own copies of the points, so a later layout or
        // draw on either brush leaves the other's row as it is.
        brush.matrix = new Matrix();
        brush.stamps = new ArrayList<>();
        for (PointF stamp : stamps) {
            brush.stamps.add(new PointF(stamp.x, stamp.y));
        }
        return brush;
    }
}
