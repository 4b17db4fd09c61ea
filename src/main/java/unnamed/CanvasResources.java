/*
 * Holds shared drawing objects: anti-aliased text, label and fill paints (flag 1), a bitmap paint
 * with filtering on and dithering and anti-aliasing off, one reusable Matrix, a MultiDispatcher
 * built with 11, and a mutable width and height.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextPaint;

public final class CanvasResources {
    public final Paint bitmapPaint;
    public final Context context;
    public final Paint fillPaint;
    public int height;
    public final TextPaint labelPaint;
    public final Matrix matrix;
    public final MultiDispatcher pool;
    public final TextPaint textPaint;
    public int width;

    public CanvasResources(Context context) {
        this.context = context;
        this.textPaint = new TextPaint(1);
        this.labelPaint = new TextPaint(1);
        this.fillPaint = new Paint(1);
        Paint bitmapPaint = new Paint();
        this.bitmapPaint = bitmapPaint;
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(false);
        bitmapPaint.setAntiAlias(false);
        this.matrix = new Matrix();
        this.pool = new MultiDispatcher(11);
    }
}
