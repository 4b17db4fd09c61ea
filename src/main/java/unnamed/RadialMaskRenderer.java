/*
 * Builds radial-gradient paints for a soft circular mask. applyGradient writes the given stop into
 * the shared stop array and gives the paint a gradient that is opaque white from the centre to
 * that stop, then fades to transparent white at the radius.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;

public final class RadialMaskRenderer {

    public Bitmap maskBitmap;
    public long lastUpdate;
    public final Context context;
    public final Canvas canvas;
    public int lastIndex;
    public boolean dirty;
    public final float[] gradientStops;
    public final int[] gradientColors;
    public final Paint eraserPaint;
    public final Paint clearPaint;
    public final ImageRenderer helper;

    public RadialMaskRenderer(Context context) {
        this.context = context;
        this.canvas = new Canvas();
        this.lastIndex = -1;
        this.dirty = true;
        this.gradientStops = new float[]{0.0f, 0.6f, 1.0f};
        // -1 is opaque white and 16777215 is transparent white. applyGradient rewrites index 2 on
        // every call.
        this.gradientColors = new int[]{-1, -1, 16777215};
        // Flag 3 combines anti-aliasing and bitmap filtering. DST_OUT makes drawing erase the
        // destination.
        Paint eraserPaint2 = new Paint(3);
        eraserPaint2.setDither(true);
        eraserPaint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.eraserPaint = eraserPaint2;
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = paint;
        this.helper = new ImageRenderer();
    }

    public final void applyGradient(Paint paint, int mode, float stop, PointF pointF, float radius) {
        // With stop 0.6 and radius 100, the mask is solid out to 60 and fades to nothing at 100.
        this.gradientStops[1] = stop;
        // A stop at the very edge keeps the outer color opaque
        boolean nearOne = Math.abs(stop - 1.0) < 0.001;
        if (nearOne) {
            this.gradientColors[2] = -1;
        } else {
            this.gradientColors[2] = 16777215;
        }
        RadialGradient radialGradient = new RadialGradient(pointF.x, pointF.y, radius, this.gradientColors, this.gradientStops, Shader.TileMode.CLAMP);
        // Mode 1 erases by the gradient's alpha, and any other mode paints over. CLAMP extends the
        // edge colour beyond the radius.
        PorterDuffXfermode xfermode = mode == 1 ? new PorterDuffXfermode(PorterDuff.Mode.DST_OUT) : new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        paint.setXfermode(xfermode);
        paint.setShader(radialGradient);
    }
}
