package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import com.bravonex.pridavio.data.itembean.DoodlePaintBean;

import java.util.ArrayList;

/**
 * The chain doodle brush (tool code 3): its item's picture stamped end to end along the finger's
 * curve, each copy turned to the curve's direction there (rotation). Without a picture the
 * chain is of rings.
 */
public final class TransformBrush extends BaseBrush {
    public Matrix matrix = new Matrix();
    /** The direction of the last stamp, degrees. */
    public float rotation;
    public Bitmap picture;
    /** The stamps of the stroke: x, y and direction in degrees. */
    public ArrayList<float[]> stamps = new ArrayList<>();

    public TransformBrush(int width, int height) {
        super(width, height);
    }

    @Override
    public void loadPaint(Context context, DoodlePaintBean doodlePaintBean) {
        super.loadPaint(context, doodlePaintBean);
        String path = doodlePaintBean.mSourcePathList != null && doodlePaintBean.mSourcePathList.length > 0
                ? doodlePaintBean.mSourcePathList[0] : doodlePaintBean.mSourcePath;
        picture = PaintBrush.loadPicture(context, path);
    }

    public final float stampSize() {
        return Math.max(4.0f, strokeWidth * 2.0f);
    }

    @Override
    public boolean onDown(float x, float y) {
        super.onDown(x, y);
        stamps.clear();
        rotation = 0.0f;
        return true;
    }

    @Override
    public boolean onMove(float x, float y, float lastX, float lastY) {
        super.onMove(x, y, lastX, lastY);
        PathMeasure measure = PathMeasures.getPathMeasure(path);
        float length = measure.getLength();
        float size = stampSize();
        float[] point = new float[2];
        float[] tangent = new float[2];
        boolean added = false;
        // Each stamp sits half its size past the last one's end, so the copies touch.
        while (drawnLength + size / 2.0f <= length) {
            measure.getPosTan(drawnLength + size / 2.0f, point, tangent);
            rotation = (float) Math.toDegrees(Math.atan2(tangent[1], tangent[0]));
            stamps.add(new float[]{point[0], point[1], rotation});
            drawnLength += size;
            added = true;
        }
        return added;
    }

    @Override
    public void draw(Canvas canvas, Path path) {
        float size = stampSize();
        for (float[] stamp : stamps) {
            if (picture == null) {
                canvas.drawCircle(stamp[0], stamp[1], size / 2.0f, paint);
                continue;
            }
            float scale = size / Math.max(picture.getWidth(), picture.getHeight());
            matrix.reset();
            matrix.postTranslate(-picture.getWidth() / 2.0f, -picture.getHeight() / 2.0f);
            matrix.postScale(scale, scale);
            matrix.postRotate(stamp[2]);
            matrix.postTranslate(stamp[0], stamp[1]);
            canvas.drawBitmap(picture, matrix, paint);
        }
    }

    @Override
    public BaseBrush copy() {
        TransformBrush brush = (TransformBrush) super.copy();
        brush.matrix = new Matrix();
        brush.stamps = new ArrayList<>(stamps);
        return brush;
    }
}
