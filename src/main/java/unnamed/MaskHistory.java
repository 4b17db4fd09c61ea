package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.bramerel.baseutils.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The mask renderer of the brush (BrushTouchHandler.strokeRenderer): draws brush stamps onto a
 * copy of the source mask. Stamps already drawn are in committed; pending holds those still to
 * draw. record(list) replays a whole stamp list from the source (undo/redo).
 */
public final class MaskHistory {
    public final List<BrushStamp> pending = new ArrayList<>();
    public final List<BrushStamp> committed = new ArrayList<>();
    // The pip eraser's name for the committed stamps (the same list): it empties them before it
    // hands the mask on, as the blur eraser empties committed.
    public final List<BrushStamp> pendingStrokes = committed;
    public Bitmap sourceBitmap;
    public Bitmap resultBitmap;
    public Canvas canvas;
    // True when the result must be rebuilt from the source before drawing.
    public boolean dirty;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaskHistory() {
        this(null);
    }

    public MaskHistory(Context context) {
        this.paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Replays the given stamps from the source mask on the next render.
     */
    public void record(List<BrushStamp> stamps) {
        this.committed.clear();
        this.pending.clear();
        if (stamps != null) {
            this.pending.addAll(stamps);
        }
        this.dirty = true;
    }

    /**
     * Draws the pending stamps (after rebuilding from the source if dirty) and returns the mask.
     */
    public Bitmap render() {
        if (this.dirty || !ImageUtils.isBitmapValid(this.resultBitmap)) {
            if (!ImageUtils.isBitmapValid(this.sourceBitmap)) {
                return this.resultBitmap;
            }
            if (this.canvas != null) {
                this.canvas.setBitmap(null);
            }
            if (this.resultBitmap != null && this.resultBitmap != this.sourceBitmap) {
                ImageUtils.recycleBitmap(this.resultBitmap);
            }
            this.resultBitmap = this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            this.canvas = new Canvas(this.resultBitmap);
            this.dirty = false;
        }
        if (this.canvas == null) {
            this.canvas = new Canvas(this.resultBitmap);
        }
        for (BrushStamp stamp : this.pending) {
            if (stamp.style == 1) {
                this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            } else {
                this.paint.setXfermode(null);
            }
            this.paint.setColor(0xFFFFFFFF);
            this.paint.setAlpha((int) (Math.max(0.0F, Math.min(1.0F, stamp.opacity)) * 255));
            this.canvas.drawCircle(stamp.center.x, stamp.center.y, stamp.radius, this.paint);
        }
        this.committed.addAll(this.pending);
        this.pending.clear();
        return this.resultBitmap;
    }

    /** The pip eraser's name for record: the stamps are replayed from the source mask. */
    public void replayStrokes(List<BrushStamp> stamps) {
        record(stamps);
    }

    /** The pip eraser's name for render: the mask with every stamp drawn. */
    public Bitmap getResultBitmap() {
        return render();
    }
}
