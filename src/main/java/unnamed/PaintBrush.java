/*
 * Builds a stroke as a list of stamps instead of a drawn line. onDown places the first stamp and
 * sets where the next one goes, onMove walks the grown path with a PathMeasure and adds one stamp
 * per spacing step, and draw scales each picture to stampSize around its point. nextIndex cycles
 * through the loaded pictures, so they repeat in order along the stroke. With no pictures loaded,
 * no stamps are added and nothing is drawn.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.DoodlePaintBean;

import java.util.ArrayList;

/**
 * The picture doodle brush (tool code 101): stamps its item's pictures along the finger's path,
 * upright, one after another. A picture's longer side is twice the line width times bitmapScale,
 * and the stamps lie distancePercent of that size apart. A group item loads the chosen
 * second-level picture (loadImages).
 */
public final class PaintBrush extends BaseBrush {
    public float bitmapScale = 1.0f;
    /**
     * At the default 0.52 the stamps overlap: strokeWidth 20 and bitmapScale 1 give a 40-pixel
     * stamp and a spacing of 20.8.
     */
    public float distancePercent = 0.52f;
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    /** The picture the next stamp uses. */
    public int nextIndex;
    /** The stamps of the stroke: x, y and the picture's index. */
    public ArrayList<float[]> stamps = new ArrayList<>();
    /**
     * One rectangle is reused for every stamp on each draw.
     */
    public final RectF stampRect = new RectF();

    public PaintBrush(int width, int height) {
        super(width, height);
    }

    /** Loads a stamp picture; null when the path is empty or the file unreadable. */
    public static Bitmap loadPicture(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return ImageLoadUtils.loadBitmap(context, path, false, true, 0, 0);
    }

    public final void loadImages(Context context, String[] paths, int index) {
        bitmaps = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                Bitmap bitmap = loadPicture(context, path);
                // Unreadable paths are skipped, so the list may hold fewer pictures than paths, or
                // none.
                if (bitmap != null) {
                    bitmaps.add(bitmap);
                }
            }
        }
        // index is kept as given, even past the list size; addStamp reduces it modulo the picture
        // count.
        nextIndex = index;
    }

    @Override
    public void loadPaint(Context context, DoodlePaintBean doodlePaintBean) {
        super.loadPaint(context, doodlePaintBean);
        String[] paths = doodlePaintBean.mSourcePathList;
        // A single mSourcePath is used as a one-entry list when no list is set.
        if (paths == null && doodlePaintBean.mSourcePath != null) {
            paths = new String[]{doodlePaintBean.mSourcePath};
        }
        loadImages(context, paths, 0);
    }

    public final float stampSize() {
        // The floor is 4: strokeWidth 1 with bitmapScale 1 gives 2, so the stamp is 4 wide.
        return Math.max(4.0f, strokeWidth * 2.0f * bitmapScale);
    }

    @Override
    public boolean onDown(float x, float y) {
        super.onDown(x, y);
        stamps.clear();
        addStamp(x, y);
        // The first stamp sits at the touch point; drawnLength starts one spacing on, so onMove's
        // first stamp lies one spacing along the path, not at its start again.
        drawnLength = stampSpacing();
        return true;
    }

    @Override
    public boolean onMove(float x, float y, float lastX, float lastY) {
        super.onMove(x, y, lastX, lastY);
        // super.onMove runs first, so the length measured here is that of the path after this
        // move.
        PathMeasure measure = PathMeasures.getPathMeasure(path);
        float length = measure.getLength();
        float spacing = stampSpacing();
        float[] point = new float[2];
        boolean added = false;
        // Stamps are added while the next position lies on the path: length 50 and spacing 20 from
        // drawnLength 20 put stamps at 20 and 40 and leave drawnLength at 60, while a short move
        // may add none.
        while (drawnLength <= length) {
            measure.getPosTan(drawnLength, point, null);
            addStamp(point[0], point[1]);
            drawnLength += spacing;
            added = true;
        }
        return added;
    }

    private float stampSpacing() {
        // The floor of 2 keeps drawnLength growing in onMove's loop even for tiny stamps.
        return Math.max(2.0f, stampSize() * distancePercent);
    }

    private void addStamp(float x, float y) {
        if (bitmaps.isEmpty()) {
            return;
        }
        // The picture index is kept as a float in the third slot; starting from 0 with three
        // pictures the indices run 0, 1, 2, 0 along the stroke.
        stamps.add(new float[]{x, y, nextIndex % bitmaps.size()});
        nextIndex = (nextIndex + 1) % bitmaps.size();
    }

    @Override
    public void draw(Canvas canvas, Path path) {
        if (bitmaps.isEmpty()) {
            return;
        }
        float size = stampSize();
        for (float[] stamp : stamps) {
            // The modulo keeps the index in range if the picture list has shrunk since the stamp
            // was stored.
            Bitmap bitmap = bitmaps.get((int) stamp[2] % bitmaps.size());
            // Fits the longer side to size: a 200x100 picture with size 40 gets scale 0.2 and is
            // drawn 40x20, centred on the point.
            float scale = size / Math.max(bitmap.getWidth(), bitmap.getHeight());
            float halfWidth = bitmap.getWidth() * scale / 2.0f;
            float halfHeight = bitmap.getHeight() * scale / 2.0f;
            stampRect.set(stamp[0] - halfWidth, stamp[1] - halfHeight, stamp[0] + halfWidth, stamp[1] + halfHeight);
            canvas.drawBitmap(bitmap, null, stampRect, paint);
        }
    }

    @Override
    public BaseBrush copy() {
        PaintBrush brush = (PaintBrush) super.copy();
        // Both lists are copied, so stamps added to one brush do not show up in the other, though
        // the Bitmap objects themselves are shared.
        brush.bitmaps = new ArrayList<>(bitmaps);
        brush.stamps = new ArrayList<>(stamps);
        return brush;
    }
}
