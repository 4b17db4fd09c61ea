package unnamed;

import android.graphics.Paint;

/** Draws doodle strokes with one paint; the colour picker sets that paint's colour. */
public class DoodleDrawer {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setPaintColor(int color) {
        paint.setColor(color);
    }
}
