/*
 * Paints a blurred glow along a path with textPaint and then a white outline with strokePaint.
 * updateStrokeWidth sets the widths and the blur filter that drawing uses, and setColor and
 * setAlpha keep the glow color tied to the alpha. drawBitmapMask composes the glow, a held bitmap
 * and the outline in an offscreen layer, and overlayMode is set only for the length of the masked
 * draws.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextPaint;

import com.bramerel.baseutils.utils.ImageUtils;

public final class GlowEffect extends BaseBrush {

    public TextPaint textPaint;
    public Paint paint;

    @Override
    public final int getOpacity() {
        return 50;
    }

    @Override
    public final boolean needsLayer() {
        return false;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final float getMaxRadius() {
        // Caps the radius at 8 even when BaseBrush.blurLimit allows more; a lower blurLimit wins.
        return Math.min(BaseBrush.blurLimit, 8f);
    }

    public GlowEffect(int i, int j) {
        super(i, j);
    }

    @Override
    public final void draw(Canvas canvas, Path path) {
        canvas.drawPath(path, this.textPaint);
        canvas.drawPath(this.outlinePath, this.strokePaint);
        this.textPaint.setXfermode(null);
    }

    @Override
    public final void drawMaskedOutline(Canvas canvas, Path path) {
        overlayMode = BaseBrush.OVERLAY_MODE;
        draw(canvas, path);
        overlayMode = null;
    }

    @Override
    public final boolean drawBitmapMask(Canvas canvas) {
        Paint paint = this.paint;
        int saveLayer = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        Bitmap bitmapCopy = this.bitmapRef != null ? (Bitmap) this.bitmapRef.get() : null;
        // With no usable bitmap the layer is dropped unchanged, and false tells the caller nothing
        // was drawn.
        if (!ImageUtils.isBitmapValid(bitmapCopy)) {
            canvas.restoreToCount(saveLayer);
            return false;
        }
        overlayMode = BaseBrush.OVERLAY_MODE;
        canvas.drawPath(maskPath, textPaint);
        // DST_OUT erases the glow wherever the bitmap has opaque pixels, so the glow shows only
        // around it; SRC_OVER then lays the bitmap itself back on top.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(bitmapCopy, 0f, 0f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        canvas.drawBitmap(bitmapCopy, 0f, 0f, paint);
        canvas.drawPath(maskPath, strokePaint);
        textPaint.setXfermode(null);
        overlayMode = null;
        canvas.restoreToCount(saveLayer);
        return true;
    }

    @Override
    public final void clearMask() {
        overlayMode = null;
    }

    @Override
    public final boolean onDown(float x, float y) {
        super.onDown(x, y);
        return false;
    }

    @Override
    public final float computeWidth(float scale, int size) {
        // Example: size 18 at scale 1 gives (15 + 10) / 2 = 12.5 dp, which is then converted to
        // pixels; a larger scale shrinks it proportionally.
        float radius = (15.0f + (size / 1.8f)) / 2.0f / scale;
        strokeWidth = radius;
        strokeWidth = DensityUtils.dpToPxFloat(com.bravonex.pridavio.AppApplication.defaultSettings.context, radius);
        return strokeWidth;
    }

    @Override
    public final void updateStrokeWidth(float scale, int size) {
        computeWidth(scale, size);
        float blurRadius = (size / 1.8f + 15.0f) / scale;
        // The blur radius is half the unhalved width, so size 18 at scale 1 blurs by 12.5, while
        // the glow stroke is 25 / 0.8 = 31.25 dp.
        this.textPaint.setMaskFilter(new BlurMaskFilter(blurRadius / 2.0f, BlurMaskFilter.Blur.NORMAL));
        this.strokePaint.setStrokeWidth(strokeWidth);
        this.textPaint.setStrokeWidth(DensityUtils.dpToPxFloat(com.bravonex.pridavio.AppApplication.defaultSettings.context, blurRadius / 0.8f));
    }

    @Override
    public final void setColor(int i) {
        this.color = BaseBrush.applyAlpha(i, this.alpha);
        // -1 is opaque white, so the outline stays white whatever color is chosen.
        this.strokePaint.setColor(-1);
        this.textPaint.setColor(this.color);
    }

    @Override
    public final void setAlpha(int i) {
        this.alpha = i;
        setColor(this.color);
    }

    @Override
    public final Object clone() {
        GlowEffect glowEffect = (GlowEffect) super.copy();
        // The copy gets its own TextPaint built from this one, so changing the copy's glow leaves
        // this brush unchanged.
        glowEffect.textPaint = new TextPaint(this.textPaint);
        return glowEffect;
    }

    @Override
    public final BaseBrush copy() {
        GlowEffect glowEffect = (GlowEffect) super.copy();
        glowEffect.textPaint = new TextPaint(textPaint);
        return glowEffect;
    }
}
