package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;

import java.util.ArrayList;

/**
 * The stroke state of the mask brush (BrushTouchHandler.strokeState): brush settings, the
 * mapping from the touch view to the mask bitmap, the strokes drawn and those undone.
 */
public final class RemoveState {
    public float opacity;
    // Stamps nearer than this to the last one on both axes are dropped.
    public float minDistance;
    // The distance between stamps along a stroke (a quarter of the stamp size).
    public float stepDistance;
    // 1 erases the mask, 2 paints it back.
    public int style;
    // Limit-rect units to bitmap pixels; negative until the next stroke recomputes them.
    public float scaleX;
    public float scaleY;
    public float lastX;
    public float lastY;
    public float zoom;
    public Matrix invertMatrix;
    public int brushWidth;
    // The stamp size: brushWidth over zoom, at least 3.
    public float size;
    public ArrayList<BrushStroke> strokes;
    public ArrayList<BrushStroke> redoStrokes;
    public BrushStroke currentStroke;
    public boolean isStroking;
    public Rect limitRect;
    public int bitmapWidth;
    public int bitmapHeight;
    // Set when the brush works on a sticker (tattoo eraser).
    public StickerTouchHelper stickerHandler;

    /**
     * Stamps follow the size: one every quarter of it.
     */
    public void refreshSize() {
        this.stepDistance = Math.max(1.0F, this.size / 4.0F);
    }

    /**
     * True when the point lies OUTSIDE the mask bitmap (the handler drops or only tracks such
     * points), despite the name its callers use.
     */
    public boolean isWithinBounds(PointF point) {
        return point.x < 0.0F || point.y < 0.0F || point.x > this.bitmapWidth || point.y > this.bitmapHeight;
    }

    /**
     * Every stamp of every stroke, in drawing order (what the mask renderer replays).
     */
    public ArrayList<BrushStamp> computeRegion() {
        ArrayList<BrushStamp> all = new ArrayList<>();
        if (this.strokes != null) {
            for (BrushStroke stroke : this.strokes) {
                if (stroke != null) {
                    all.addAll(stroke.stamps);
                }
            }
        }
        return all;
    }

    /** The pip eraser's name for computeRegion: every stamp of every stroke, in drawing order. */
    public ArrayList<BrushStamp> collectStrokes() {
        return computeRegion();
    }
}
